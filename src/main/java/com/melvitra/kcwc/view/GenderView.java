/*
 * A LinearLayout that inflates layout_gender into itself and shows an age label and a sex icon on
 * a matching background. Each of the three constructors inflates the same layout and looks up the
 * views, so setAge and setSex can be called on any instance.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class GenderView extends LinearLayout {

    private ImageView sexIcon;
    private TextView ageText;
    private View sexLayout;

    public GenderView(Context context) {
        super( context );

        inflateLayout( context );
    }

    public GenderView(Context context, @Nullable AttributeSet attrs) {
        super( context, attrs );

        inflateLayout( context );
    }

    public GenderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );

        inflateLayout( context );
    }


    private void inflateLayout(Context context){
        // Passing this as root attaches the inflated views as children, so findViewById on this
        // finds them.
        LayoutInflater.from(context).inflate( R.layout.layout_gender,this);

        sexIcon = (ImageView) findViewById( R.id.com_sexIv);
        ageText = (TextView) findViewById( R.id.com_ageTv );
        sexLayout = findViewById( R.id.com_sexLayout );
    }

    public void setAge(int age){

        // An age of 0 shows a single space instead of a digit; 25 shows "25".
        if(age==0){
            ageText.setText( " " );
        }else{
            ageText.setText( ""+age );
        }
    }

    /**
     * @param sex  1 male, otherwise female
     */
    public void setSex(int sex){
        // Any value other than 1, including 0, goes to the else branch; the icon and the
        // background change together in both branches.
        if(sex == 1){
            sexIcon.setImageResource( R.drawable.icon_friend_man );
            sexLayout.setBackgroundResource( R.drawable.shape_bg50 );

        }else{
            sexLayout.setBackgroundResource( R.drawable.shape_bg10 );
            sexIcon.setImageResource( R.drawable.icon_friend_woman );
        }
    }
}
