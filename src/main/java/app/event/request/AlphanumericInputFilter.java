/*
 * Input filter that lets an insertion through only when every character in it is an ASCII letter
 * or digit.
 */
package app.event.request;

import android.text.InputFilter;
import android.text.Spanned;

public final class AlphanumericInputFilter implements InputFilter{

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        if(source.equals("")){
            return source;
        }
        if(source.toString().matches("[0-9a-zA-Z]+")){
            return source;
        }
        // The whole chunk is dropped, so pasting "ab-1" inserts nothing rather than "ab1".
        return "";
    }

}
