/*
 * Stand-in for MPAndroidChart's PercentFormatter (value labels as percentages), which no
 * registry serves. The stand-in charts draw no value labels, so there is nothing to format.
 */
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
