/*
 * RecyclerView item animator that queues removals, moves and additions as RecyclerView reports
 * them and starts them all in runPendingAnimations. Removals start at once. Moves wait for the
 * remove duration when any removal is queued. Additions wait for that plus the move duration when
 * any move is queued. Every started holder stays in running until its end listener fires, and
 * isRunning counts both running and queued holders, so dispatchAnimationsFinished is sent only
 * once all four lists are empty.
 */
package com.zallelin.sufaka.anim;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * "落地"式的 RecyclerView 项动画：新增的项从 1.5 倍大、透明落到原样；删除的项放大到 1.5 倍并淡出；
 * 其余项挪到新位置。先删，再挪，最后加。ViewHolder 实现了 AnimateViewHolder 时用它自己的增删动画。
 * 内容变化（change）不做动画，直接到位。
 */
public class LandingAnimator extends SimpleItemAnimator {

    /**
     * Shared by the start state of additions and the end state of removals.
     */
    private static final float SCALE = 1.5f;

    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    /**
     * Each queued move stores the holder with its starting offset, and its view has already been
     * shifted back by translation.
     */
    private final List<MoveInfo> pendingMoves = new ArrayList<>();
    /** 正在动画的项 */
    private final List<RecyclerView.ViewHolder> running = new ArrayList<>();

    private static class MoveInfo {
        final RecyclerView.ViewHolder holder;
        final int fromX;
        final int fromY;

        MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ending any earlier animation first keeps a holder from being queued twice or left half
        // animated.
        endAnimation(holder);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).preAnimateRemoveImpl(holder);
        }
        pendingRemovals.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later.
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).preAnimateAddImpl(holder);
        } else {
            // Start state of the default landing: invisible and scaled up. runPendingAnimations
            // brings it back to alpha 1 and scale 1.
            View view = holder.itemView;
            view.setAlpha(0);
            view.setScaleX(SCALE);
            view.setScaleY(SCALE);
        }
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // 先把视图摆回旧位置，再动画到新位置
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        // Called only after reading the translation, because ending a queued move resets the
        // translation to 0.
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // Nothing to animate: the move is reported finished at once and false tells RecyclerView
        // nothing was queued for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // Example: fromY 0 and toY 120 give deltaY 120, so translationY becomes -120 and the view
        // is still drawn at its old place until it is animated to 0.
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        pendingMoves.add(new MoveInfo(holder, fromX, fromY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        if (oldHolder == newHolder) {
            // The same holder laid out again is handled as a plain move.
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        }
        // Different holders are both reported finished at once with no animation, old one first,
        // and false means nothing was queued.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        // Example: with removals and moves queued, a remove duration of 120 and a move duration of
        // 250 give moves a delay of 120 and additions a delay of 370. With no removals, moves
        // start at 0.
        long removeDelay = pendingRemovals.isEmpty() ? 0 : getRemoveDuration();
        long moveDelay = removeDelay + (pendingMoves.isEmpty() ? 0 : getMoveDuration());

        for (final RecyclerView.ViewHolder holder : pendingRemovals) {
            running.add(holder);
            ViewPropertyAnimatorListener listener = new EndListener() {
                @Override
                public void onAnimationEnd(View view) {
                    // The view's animator is reused by later animations, so the listener is
                    // cleared to keep this handler from running again.
                    ViewCompat.animate(view).setListener(null);
                    // Restores alpha and scale so a recycled view is not left faded or enlarged.
                    reset(view);
                    running.remove(holder);
                    dispatchRemoveFinished(holder);
                    // Checked after each end, so the all-finished signal fires when the last
                    // holder is done.
                    dispatchFinishedWhenDone();
                }
            };
            if (holder instanceof AnimateViewHolder) {
                ((AnimateViewHolder) holder).animateRemoveImpl(holder, listener);
            } else {
                ViewCompat.animate(holder.itemView).alpha(0).scaleX(SCALE).scaleY(SCALE)
                        .setDuration(getRemoveDuration()).setStartDelay(0).setListener(listener).start();
            }
        }
        // Cleared only after every queued removal has been started, so each one starts exactly
        // once.
        pendingRemovals.clear();

        for (final MoveInfo move : pendingMoves) {
            running.add(move.holder);
            ViewCompat.animate(move.holder.itemView).translationX(0).translationY(0)
                    .setDuration(getMoveDuration()).setStartDelay(removeDelay).setListener(new EndListener() {
                @Override
                public void onAnimationEnd(View view) {
                    ViewCompat.animate(view).setListener(null);
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                    running.remove(move.holder);
                    dispatchMoveFinished(move.holder);
                    dispatchFinishedWhenDone();
                }
            }).start();
        }
        pendingMoves.clear();

        for (final RecyclerView.ViewHolder holder : pendingAdditions) {
            running.add(holder);
            ViewPropertyAnimatorListener listener = new EndListener() {
                @Override
                public void onAnimationEnd(View view) {
                    ViewCompat.animate(view).setListener(null);
                    reset(view);
                    running.remove(holder);
                    dispatchAddFinished(holder);
                    dispatchFinishedWhenDone();
                }
            };
            if (holder instanceof AnimateViewHolder) {
                ((AnimateViewHolder) holder).animateAddImpl(holder, listener);
            } else {
                ViewCompat.animate(holder.itemView).alpha(1).scaleX(1).scaleY(1)
                        .setDuration(getAddDuration()).setStartDelay(moveDelay).setListener(listener).start();
            }
        }
        // An AnimateViewHolder gets the end listener too, and it must let that listener run or the
        // holder stays in running and isRunning stays true.
        pendingAdditions.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // 在跑的动画取消后由其监听收尾
        ViewCompat.animate(view).cancel();
        // A holder that is still queued never started, so its state is reset and its finish is
        // reported here.
        if (pendingRemovals.remove(holder)) {
            reset(view);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            reset(view);
            dispatchAddFinished(holder);
        }
        // Walked backward so that removing by index does not skip the next entry.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == holder) {
                pendingMoves.remove(i);
                view.setTranslationX(0);
                view.setTranslationY(0);
                dispatchMoveFinished(holder);
            }
        }
        // Lets an end that empties every list still send the all-finished signal.
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        // A copy is walked because ending animations changes these lists during the loop.
        List<RecyclerView.ViewHolder> all = new ArrayList<>(running);
        all.addAll(pendingRemovals);
        all.addAll(pendingAdditions);
        for (MoveInfo move : pendingMoves) {
            all.add(move.holder);
        }
        for (RecyclerView.ViewHolder holder : all) {
            endAnimation(holder);
        }
    }

    @Override
    public boolean isRunning() {
        return !running.isEmpty() || !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty() || !pendingMoves.isEmpty();
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    private static void reset(View view) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
    }

    /** 只关心结束（取消时也会走到结束） */
    private abstract static class EndListener implements ViewPropertyAnimatorListener {
        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    }
}
