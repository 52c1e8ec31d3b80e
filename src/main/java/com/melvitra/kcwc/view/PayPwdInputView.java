/*
 * Turns an edit text into a six-box numeric password pad that draws its own boxes and dots instead
 * of the typed text. Every text change goes through onTextChanged. It first reports the whole
 * current input to the length listener, then reports a match or mismatch if a compare listener is
 * set, and finally redraws. The two listener interfaces chain their default methods, so an
 * implementer overrides whichever name it uses and still receives the event. The selection is
 * pinned to the end, so digits are only added or removed at the end.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * The six-digit payment password field: six boxes, each filled with a dot once its digit is typed.
 * It tells a PwdLengthListener of every change, and, when given a password to compare with, tells
 * a PasswordInputListener whether the input matches it.
 */
public class PayPwdInputView extends AppCompatEditText {

    public static final int PASSWORD_LENGTH = 6;

    /** Told of the input after each change. The screens use one of two method names. */
    public interface PwdLengthListener {
        /**
         * Forwards to onPwdLengthChanged, so a listener that overrides only that method still
         * receives each change.
         */
        default void onLengthChanged(String password) {
            onPwdLengthChanged(password);
        }

        default void onPwdLengthChanged(String password) {
        }
    }

    /**
     * Told after each change whether the input matches the password to compare with. The screens
     * use either onPasswordMatch/onPasswordMismatch or onPasswordChanged/onPasswordComplete for
     * the same two events.
     */
    public interface PasswordInputListener {
        /**
         * Forwards to onPasswordChanged, and onPasswordMismatch likewise forwards to
         * onPasswordComplete, so a listener can implement either pair of names.
         */
        default void onPasswordMatch(String password) {
            onPasswordChanged(password);
        }

        default void onPasswordMismatch() {
            onPasswordComplete();
        }

        default void onPasswordChanged(String password) {
        }

        default void onPasswordComplete() {
        }
    }

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private PwdLengthListener pwdLengthListener;
    private PasswordInputListener passwordListener;
    private String comparePassword;

    public PayPwdInputView(Context context) {
        this(context, null);
    }

    public PayPwdInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PayPwdInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops input at six characters, so onDraw never has more dots than
        // boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        // The transparent text color and removed background hide the editor's own look; onDraw
        // paints boxes and dots in their place.
        setTextColor(Color.TRANSPARENT);
        setBackground(null);
        setLongClickable(false);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(0xFFCCCCCC);
        dotPaint.setColor(0xFF333333);
        setMinHeight((int) (44 * density));
    }

    public String getPasswordString() {
        return getText() == null ? "" : getText().toString();
    }

    public void setPwdLengthListener(PwdLengthListener listener) {
        this.pwdLengthListener = listener;
    }

    /** Compares each change of the input with password and tells listener. */
    public void setComparePassword(String password, PasswordInputListener listener) {
        this.comparePassword = password;
        this.passwordListener = listener;
    }

    public void setPasswordListener(String password, PasswordInputListener listener) {
        setComparePassword(password, listener);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        String password = text == null ? "" : text.toString();
        if (pwdLengthListener != null) {
            pwdLengthListener.onLengthChanged(password);
        }
        if (passwordListener != null) {
            // With no compare password set, equals is false and every change reports a mismatch.
            // With one set, any shorter or different input, such as "123" against "123456", also
            // reports a mismatch.
            if (password.equals(comparePassword)) {
                passwordListener.onPasswordMatch(password);
            } else {
                passwordListener.onPasswordMismatch();
            }
        }
        // Redraws so the number of dots follows the text length.
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        // Any cursor or range away from the end is moved back to the end. setSelection then calls
        // this method again with the end position, which reaches super.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Worked numbers: width 600 and height 60 give boxes 100 wide and a dot radius of min(100,
        // 60) / 8 = 7.5. The third dot is then centered at x 250, y 30.
        float box = width / PASSWORD_LENGTH;
        float half = borderPaint.getStrokeWidth() / 2f;
        // The outline is inset by half the stroke width so the stroke is not cut off at the view's
        // edges.
        rect.set(half, half, width - half, height - half);
        canvas.drawRect(rect, borderPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(box * i, 0, box * i, height, borderPaint);
        }
        int length = getPasswordString().length();
        float radius = Math.min(box, height) / 8f;
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(box * i + box / 2f, height / 2f, radius, dotPaint);
        }
    }
}
