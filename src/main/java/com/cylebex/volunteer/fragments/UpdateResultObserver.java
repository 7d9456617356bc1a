/*
 * Reports the result of a member update as a short toast in the given fragment's context.
 */
package com.cylebex.volunteer.fragments;

import android.widget.Toast;

import com.cylebex.volunteer.base.service.BaseObserver;
import com.cylebex.volunteer.base.service.beans.ApiResponse;
import com.cylebex.volunteer.base.service.beans.MemberDetailBean;

class UpdateResultObserver extends BaseObserver<MemberDetailBean> {
    /**
     * The fragment whose context each toast uses.
     */
    final MineDetailFragment fragment;

    UpdateResultObserver(MineDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Code 1 shows the success toast and code 0 the retry message; any other code shows nothing.
     */
    @Override
    public void onNext(ApiResponse<MemberDetailBean> memberDetailBeanApiResponse) {
        if (memberDetailBeanApiResponse.code == 1) {
            Toast.makeText(fragment.getContext(), "修改成功", Toast.LENGTH_SHORT).show();
        } else if (memberDetailBeanApiResponse.code == 0) {
            Toast.makeText(fragment.getContext(), "修改失败,返回重试", Toast.LENGTH_SHORT).show();
        }
    }
}
