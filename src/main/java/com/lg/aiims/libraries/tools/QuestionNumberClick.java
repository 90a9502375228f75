/*
 * Holds one item position in a static field, shared app-wide, that is read and written through
 * static methods.
 */
package com.lg.aiims.libraries.tools;

public class QuestionNumberClick
{
    static int itemPosition;

    public static int getItemPosition()
    {
        return itemPosition;
    }

    public static void setItemPosition(int itemPosition)
    {
        QuestionNumberClick.itemPosition = itemPosition;
    }
}
