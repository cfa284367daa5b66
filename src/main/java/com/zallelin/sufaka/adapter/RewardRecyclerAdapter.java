/*
 * Shows an editable list of coupon plans as a head row, one content row per coupon in mList and a
 * footer row, so each list index sits one position after its row number. Each content row writes
 * typed amounts into its bound coupon through the holder's watcher. The two pickers write the
 * chosen validity days and use limit into that coupon and into the static ed4 and ed5 fields. The
 * footer adds a new coupon to AddRewardFragment.mList_temp only after the last content row is
 * fully filled in. The remove icon takes a coupon out of that same list, and both actions then
 * rebind every row.
 */
package com.zallelin.sufaka.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.AddRewardFragment;
import com.zallelin.sufaka.common.CustormTextChangeListener;
import com.zallelin.sufaka.model.couponss;
import com.zallelin.sufaka.view.SXPopupWindow;
import com.google.gson.Gson;

import java.util.ArrayList;

public class RewardRecyclerAdapter extends RecyclerView.Adapter {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * These counts are the extra rows around the content: with 3 coupons, getItemCount gives 3 + 1
     * + 1 = 5, and coupon i sits at position i + 1.
     */
    private static final int HEAD_COUNT = 1;
    private static final int FOOT_COUNT = 1;

    private ArrayList<couponss> mList;
    private Activity mContext;

    //选择有效期
    //选择可使用次数
    private ArrayList<String> sxTimeList, sxCountList;

    /**
     * These are static, so every adapter instance shares them. ed4 and ed5 hold the codes from the
     * latest validity and limit picks, and ed2 and ed3 hold the amounts read by getEdit or by the
     * footer check.
     */
    public static String ed1, ed2, ed3, ed4, ed5;

    /**
     * myHolder is the content holder bound most recently. lastHolder is the one bound at position
     * getContentSize(), which is the last coupon row.
     */
    private ContentHolder myHolder;
    private ContentHolder lastHolder;

    /**
     * The picker options are shown in this order, and onConfirm compares the picked text against
     * these exact strings, so a change here must be matched there.
     */
    public RewardRecyclerAdapter(Activity mContext, ArrayList<couponss> mList) {
        this.mList = mList;
        this.mContext = mContext;
        sxTimeList = new ArrayList<>();
        sxTimeList.add("领券后30日内");
        sxTimeList.add("领券后15日内");
        sxTimeList.add("领券后7日内");

        sxCountList = new ArrayList<>();
        sxCountList.add("不限");
        sxCountList.add("5");
        sxCountList.add("4");
        sxCountList.add("3");
        sxCountList.add("2");
        sxCountList.add("1");
    }

    public int getContentSize() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 coupons, position 0 is the head, position 4 (3 + HEAD_COUNT) is the footer, and
        // positions 1 to 3 are content.
        int contentSize = getContentSize();
        //这里应该是判断当前位置是否有头部
        return
                position == TYPE_HEAD ? TYPE_HEAD :
                        position == contentSize + HEAD_COUNT ? TYPE_FOOTER : TYPE_CONTENT;
    }

    //创建不同布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        // Any view type other than head or content gets the footer layout.
        if (viewType == TYPE_HEAD) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.head_for_recyclerview_reward, parent, false);
            holder = new HeadHolder(itemView);
        } else if (viewType == TYPE_CONTENT) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.quota_item_for_recycler_view_reward, parent, false);
            holder = new ContentHolder(itemView);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.foot_for_recyclerview_reward, parent, false);
            holder = new FootHolder(itemView);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return mList.size() + HEAD_COUNT + FOOT_COUNT;
    }

    //这里都实际要显示的数据
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //实际显示布局和实际数据的个数不符合了，所以需要进行分别实例化
        if (holder instanceof HeadHolder) {
        } else if (holder instanceof ContentHolder) {

            myHolder = (ContentHolder) holder;
            // A position equal to the content size is the last coupon row, for example position 3
            // of 3 coupons. The footer's add check reads its fields through lastHolder.
            if (position == getContentSize()) {
                lastHolder = myHolder;
            }
            // A reused row shows its own coupon's input again; item stays null while the texts are
            // set, so the watchers do not write them into the coupon that the row showed before.
            final couponss item = mList.get(position - 1);
            myHolder.item = null;
            myHolder.edtext2.setText(item.getLeastAmt());
            myHolder.edtext3.setText(item.getReduceAmt());
            // A null effectiveDays shows the placeholder "选择", which the footer check treats as
            // not chosen yet. A stored "15" shows the same text the time picker offers for it.
            myHolder.time.setText(item.getEffectiveDays() == null ? "选择" : "领券后" + item.getEffectiveDays() + "日内");
            // A takeLimit of "0" is shown as "不限", which reverses the "不限" to "0" mapping of the
            // count picker.
            myHolder.count.setText(item.getTakeLimit() == null ? "选择" : "0".equals(item.getTakeLimit()) ? "不限" : item.getTakeLimit());
            myHolder.item = item;
            // The first coupon row (position 1) hides its remove icon, so that coupon cannot be
            // removed from its row.
            if (1 == position) {
                myHolder.add_yhq.setVisibility(View.GONE);
            } else {
                myHolder.add_yhq.setVisibility(View.VISIBLE);
            }

            myHolder.add_yhq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at this bind, and minus one it becomes a list
                    // index; for example, a tap on row 2 removes index 1.
                    AddRewardFragment.mList_temp.remove(position - 1);
                    Gson s = new Gson();
                    Log.i("数据集 === ", s.toJson(AddRewardFragment.mList_temp).toString());
                    notifyDataSetChanged();
                }
            });

            myHolder.btn_select_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SXPopupWindow peoplePopupWindow = new SXPopupWindow(mContext, sxTimeList);
                    peoplePopupWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                        @Override
                        public void onCancel() {
                            peoplePopupWindow.dismissPopupWindow();
                        }

                        @Override
                        public void onConfirm(Object result) {
                            // The picked text is mapped to a day count, so "领券后15日内" becomes "15".
                            // A text that matches no branch leaves ed4 as an earlier pick set it,
                            // and that value is still stored in the coupon.
                            if ("领券后30日内".equals(result.toString())) {
                                ed4 = "30";
                            } else if ("领券后15日内".equals(result.toString())) {
                                ed4 = "15";
                            } else if ("领券后7日内".equals(result.toString())) {
                                ed4 = "7";
                            }
                            item.setEffectiveDays(ed4);
                            ((ContentHolder) holder).time.setText(result.toString());
                            peoplePopupWindow.dismissPopupWindow();
                        }
                    });
                    peoplePopupWindow.showPopupWindow(mContext);
                }
            });

            myHolder.btn_select_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SXPopupWindow peoplePopupWindow = new SXPopupWindow(mContext, sxCountList);
                    peoplePopupWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                        @Override
                        public void onCancel() {
                            peoplePopupWindow.dismissPopupWindow();
                        }

                        @Override
                        public void onConfirm(Object result) {
                            // The limit is mapped the same way: "不限" is stored as "0" and each
                            // digit option is stored as itself.
                            if ("不限".equals(result.toString())) {
                                ed5 = "0";
                            } else if ("5".equals(result.toString())) {
                                ed5 = "5";
                            } else if ("4".equals(result.toString())) {
                                ed5 = "4";
                            } else if ("3".equals(result.toString())) {
                                ed5 = "3";
                            } else if ("2".equals(result.toString())) {
                                ed5 = "2";
                            } else if ("1".equals(result.toString())) {
                                ed5 = "1";
                            }
                            item.setTakeLimit(ed5);
                            ((ContentHolder) holder).count.setText(result.toString());
                            peoplePopupWindow.dismissPopupWindow();
                        }
                    });
                    peoplePopupWindow.showPopupWindow(mContext);
                }
            });

        } else {
            FootHolder myFootHolder = (FootHolder) holder;
            myFootHolder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding stops without a message when no last row has been bound, or when the
                    // remembered holder no longer sits at the last content position, as after
                    // recycling or a list change.
                    if (lastHolder == null || lastHolder.getAdapterPosition() != getContentSize()) {
                        return;
                    }
                    ed2 = lastHolder.edtext2.getText().toString();
                    ed3 = lastHolder.edtext3.getText().toString();
                    String timeText = lastHolder.time.getText().toString();
                    String countText = lastHolder.count.getText().toString();
                    // The row counts as complete only when both amounts are non-empty and neither
                    // picker still shows the "选择" placeholder. Otherwise a toast asks the user to
                    // finish the current plan first.
                    if (ed2 == null || "".equals(ed2) ||
                            ed3 == null || "".equals(ed3) ||
                            "选择".equals(timeText) ||
                            "选择".equals(countText)) {
                        Toast.makeText(mContext, "完善当前方案后，方可添加下一张", Toast.LENGTH_SHORT).show();
                    } else {
                        // The new empty coupon is also kept in AddRewardFragment.coupons_temp.
                        // notifyDataSetChanged then rebinds all rows, so the footer check moves to
                        // the new last row.
                        AddRewardFragment.coupons_temp = new couponss();
                        AddRewardFragment.mList_temp.add(AddRewardFragment.coupons_temp);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }


    /**
     * Copies the two amount texts of the latest bound content row into ed2 and ed3. A content row
     * must have been bound first, because myHolder is set only in onBindViewHolder.
     */
    public void getEdit() {
        ed2 = myHolder.edtext2.getText().toString();
        ed3 = myHolder.edtext3.getText().toString();
    }

    //头部
    private class HeadHolder extends RecyclerView.ViewHolder {
        public HeadHolder(View itemView) {
            super(itemView);
        }
    }

    //内容
    private class ContentHolder extends RecyclerView.ViewHolder {
        TextView edtext2, edtext3, time, count;
        LinearLayout btn_select_time, btn_select_count;
        ImageView add_yhq;
        // the coupon whose input this row shows
        couponss item;

        public ContentHolder(View itemView) {
            super(itemView);
            edtext2 = (TextView) itemView.findViewById(R.id.edtext2);
            edtext3 = (TextView) itemView.findViewById(R.id.edtext3);
            add_yhq = (ImageView) itemView.findViewById(R.id.add_yhq);
            btn_select_time = (LinearLayout) itemView.findViewById(R.id.btn_select_time);
            btn_select_count = (LinearLayout) itemView.findViewById(R.id.btn_select_count);
            time = (TextView) itemView.findViewById(R.id.time);
            count = (TextView) itemView.findViewById(R.id.count);

            // One watcher serves both amount fields. A change in either writes both texts into
            // item, so the coupon always holds the pair shown, and the watcher skips this while
            // item is null during binding.
            TextWatcher keepInput = new CustormTextChangeListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null) {
                        item.setLeastAmt(edtext2.getText().toString());
                        item.setReduceAmt(edtext3.getText().toString());
                    }
                }
            };
            edtext2.addTextChangedListener(keepInput);
            edtext3.addTextChangedListener(keepInput);
        }
    }

    //底部
    private class FootHolder extends RecyclerView.ViewHolder {
        TextView add;

        public FootHolder(View itemView) {
            super(itemView);
            add = (TextView) itemView.findViewById(R.id.add);
        }
    }

}
