package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An editText which limit the number of lines.
 */
public class LimitLinesEditText extends AppCompatEditText {

    public int limitLines;

    public LimitLinesEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The existing filters are kept and the line filter is appended, so filters from XML
        // attributes still apply.
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(getFilters()));
        filters.add(new LineLimitFilter());
        setFilters((InputFilter[]) (filters.toArray(new InputFilter[filters.size()])));

        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LimitLinesEditText, 0, 0);
            if (ta != null) {
                // limitLines defaults to 0, which turns the filter off.
                limitLines = ta.getInteger(0, 0);
                ta.recycle();
            }
        }
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
    }

    /**
     * Limits the text to limitLines lines by counting newline characters. Lines wrapped by the
     * layout are not counted.
     */
    public class LineLimitFilter implements InputFilter {

        /**
         * count the numbers of lines for a given inputString.
         *
         * @param inputString string text to count lines for
         * @return number of lines for the given text
         */
        public final int countLines(String inputString) {
            // Counts newlines, not lines: "a\nb" gives 1 and null or "" gives 0.
            int numberOflines = 0;
            if (inputString != null) {
                for (int index = 0; index < inputString.length(); index++) {
                    if (inputString.charAt(index) == '\n') {
                        ++numberOflines;
                    }
                }
            }
            return numberOflines;
        }

        /**
         * Cuts the input if it would reach or exceed the max allowed lines.
         *
         * @param source The New character sequence.
         * @param start The Index of the start of the new character sequence
         * @param end The index of the end of the new character sequence
         * @param dest The current text.
         * @param dstart The starting index of the portion to keep
         * @param dend The ending index of the portion to keep
         * @return CharSequence to replace the source or null if the whole character sequence
         * should remain untouched.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Do nothing if no maximum was imposed.
            if (limitLines <= 0) {
                return null;
            }

            // Lines are counted over dest without the range being replaced, so a newline that
            // is being deleted does not count.
            int inputLines = countLines(source.toString());
            int currentLines = countLines(dest.toString())
                    - countLines(dest.subSequence(dstart, dend).toString());
            int updatedLinesCount = inputLines + currentLines;

            // The newline total may reach at most limitLines - 1, which is limitLines lines.
            // Example: limitLines 3, dest has 2 newlines, source "x\ny" gives 3 > 2, so the input
            // is cut.
            if (updatedLinesCount > (limitLines - 1)) {
                int targetLines = limitLines - 1;
                // This is the number of newlines the insertion may still add. It can already be
                // negative when dest is over the limit.
                int limitedRemainingLines = targetLines - currentLines;


                String copy = source.toString();
                for (int index = start; index < end; index++) {
                    if (copy.charAt(index) == '\n') {
                        limitedRemainingLines--;
                    }

                    // Cuts just before the first newline that goes past the budget. Continuing the
                    // example: the budget is 0 and becomes -1 at the '\n', so end = 1 and only "x"
                    // is inserted.
                    if (limitedRemainingLines < 0) {
                        end = index;
                        break;
                    }
                }

                // The loop index is measured in source, like start and end, so subSequence
                // gets a valid range.
                return source.subSequence(start, end);
            }

            return null;
        }

    }

}
