// Stand-in for the data-binding runtime's TextViewBindingAdapter.setText (not served by Maven
// Central): the bindings write each bound label through it.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets the text unless the view already shows the same characters. */
    public static void setText(TextView view, CharSequence text) {
        // Ignores spans, which the library compares for spanned text.
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) view.setText(text);
    }
}
