/*
 * Stand-in for MPAndroidChart's Easing (animation curves), which no registry serves. The
 * stand-in charts do not animate; only the curve names callers pass are here.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
