/*
 * Constants computed once when the class loads. They are the server address, read through the
 * application context, the image address built on it, the participation status arrays, and two
 * maps from server codes to display labels, filled by the static block.
 */
package com.cylebex.volunteer.utils;

import com.cylebex.volunteer.BaseApplication;
import com.cylebex.volunteer.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Server addresses and the fixed values sent to or read from it.
 */
public class Constants {

    /**
     * The server address, from the string resource server_url.
     */
    public static final String BASE_URL = BaseApplication.getContext().getString(R.string.server_url);

    /**
     * An image id is appended: GET image/{id} answers the image bytes.
     */
    public static final String IMG_URL = BASE_URL + "image/";

    /**
     * Participation statuses sent as participantStatus: 1 待审核, 2 通过, 3 拒绝.
     */
    public static final int[] Apply = new int[]{1};
    public static final int[] Accept = new int[]{2};
    public static final int[] Refuse = new int[]{3};

    /**
     * Publisher types of an activity.
     */
    public static final Map<Integer, String> PUB_MAP = new HashMap<>();
    /**
     * Apply types of an activity: 1 is a team sign-up, 2 a personal one.
     */
    public static final Map<Integer, String> APPLY_MAP = new HashMap<>();

    static {
        // Keys are the codes the server sends. A code not put here gives null from get.
        PUB_MAP.put(1, "机构");
        PUB_MAP.put(2, "社团");

        APPLY_MAP.put(1, "社团报名");
        APPLY_MAP.put(2, "个人报名");
    }
}
