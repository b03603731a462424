/*
 * Inserts grouping separators into a number string typed on the keypad. The string is walked from
 * its last character to its first, so the digits are grouped from the right. Existing separators
 * are dropped first, so the input can already be grouped. Digits after the decimal mark are never
 * grouped. Any other character closes the current run of digits and is copied through unchanged.
 */
package net.torvitec.exchanger.domain.keypad;

import com.google.common.collect.Lists;
import com.google.common.primitives.Chars;

import java.util.Collections;
import java.util.List;

public class GroupingFormatter {

    /**
     * Example with grouping ',' and decimal '.': "1234.56" reversed is "65.4321". The digits "65"
     * are flushed ungrouped at '.', then "4321" buffers as "432,1". Reversed again, that gives
     * "1,234.56".
     */
    public String reformat(String display, char grouping, char decimal) {
        List<Character> characters = toReverseCharacterList(display);

        List<Character> output = Lists.newArrayList();
        List<Character> buffer = Lists.newArrayList();

        for(char c : characters) {
            if (c == grouping)
                continue;

            if (c == decimal) {
                flushBufferWithoutGrouping(output, buffer, grouping);
                output.add(c);
                continue;
            }

            // The buffer holds digits plus any separators already inserted. A separator therefore
            // goes in when the buffer size is 3, 7, 11 and so on, which is after every three
            // digits.
            if (Character.isDigit(c)) {
                if ((buffer.size() + 1) % 4 == 0)
                    buffer.add(grouping);

                buffer.add(c);
                continue;
            }

            // The buffer is flushed with its separators, such as before a sign, and grouping
            // starts again from zero for any digits that follow.
            if (!Character.isDigit(c)) {
                flushBuffer(output, buffer);
                output.add(c);
            }
        }

        flushBuffer(output, buffer);

        return toReverseString(output);
    }

    private List<Character> toReverseCharacterList(String display) {
        List<Character> characters = Lists.newArrayList();
        for(char c : display.toCharArray()) {
            characters.add(c);
        }

        Collections.reverse(characters);
        return characters;
    }

    private void flushBuffer(List<Character> output, List<Character> buffer) {
        for(char c : buffer) {
            output.add(c);
        }

        buffer.clear();
    }

    /**
     * Drops separators from the fraction digits, because they were buffered before the decimal
     * mark was reached.
     */
    private void flushBufferWithoutGrouping(List<Character> output, List<Character> buffer, char grouping) {
        for(char c : buffer) {
            if (c == grouping)
                continue;

            output.add(c);
        }

        buffer.clear();
    }



    private String toReverseString(List<Character> output) {
        Collections.reverse(output);
        char[] array = Chars.toArray(output);

        return new String(array);
    }

}
