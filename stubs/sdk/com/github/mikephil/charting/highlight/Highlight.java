/*
 * Stand-in for MPAndroidChart's Highlight (a selected value), which no registry serves. The
 * stand-in charts select nothing, so it carries nothing.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
