package com.melvitra.kcwc.util;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.User;

import java.util.List;

/**
 * 类描述：可见性图标 Util<br>
 */
public class VisibilityUtil {

    private int[] visibilityIcons = {
            R.drawable.icon_gongkai, R.drawable.icon_bufen, R.drawable.icon_bukan,R.drawable.icon_simi
    };

    public VisibilityUtil()
    {

    }

    /**
     * Decides if current user CAN see the (post/album) or not
     * @param userId  current operant user id
     * @param type    type of visibility
     *                1 Public
     *                2 Partially Visible
     *                3 Not visible by the Intended parties
     *                4 Private
     * @param relatedUser my related user
     */
    public static boolean canView(int userId,int type,List<User> relatedUser) {
        boolean canSee = false ;

        // A userId of 0 is treated as no user, so only public (type 1) content is visible.
        if(userId == 0) return type == 1 ;

        boolean related = false ;
        // A null or empty list means "not related": type 2 is hidden and type 3 is shown.
        if(relatedUser != null && relatedUser.size() != 0)
            for (User u : relatedUser) {
                if (u.id== userId) {
                    related = true;
                    break;
                }
            }

        if (type == 2) {
            canSee = related;
        } else if (type == 3) {
            canSee = !related;
        } else {
            // Type 1, and any value other than 2, 3 or 4, is visible. Type 4 is never visible
            // here.
            canSee = type != 4;
        }

        return canSee ;
    }

}
