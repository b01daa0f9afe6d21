/*
 * Holds what a list footer shows: styled text, a mode value and a line count that starts at -1.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import de.rendavia.mticket.helper.ThemeHelper;

public class ListFooterState
{
    private CharSequence text;
    private int mode;
    private int lines = -1;

    public CharSequence getText()
    {
        return text;
    }

    public int getMode()
    {
        return mode;
    }

    /**
     * Wraps the whole string in one color span from index 0 to the builder's length; colorId is a
     * theme attribute that ThemeHelper resolves to a color.
     */
    public void setColoredText(Context ctx, CharSequence string, int colorId)
    {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(string);

        final int color = ThemeHelper.resolveColor(ctx, colorId);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.text = builder;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    public int getLines()
    {
        return lines;
    }

    public void setLines(int lines)
    {
        this.lines = lines;
    }
}
