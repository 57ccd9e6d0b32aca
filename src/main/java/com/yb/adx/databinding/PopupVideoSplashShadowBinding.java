/*
 * Binds the video splash shadow popup layout to a binding holding its ConstraintLayout root and
 * one AppCompatTextView. inflate() builds the tree from the layout resource and passes the root to
 * bind(). bind() finds the text view by ID and throws, naming that ID, when it is absent.
 * getRoot() returns the root passed in.
 */
package com.yb.adx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.adx.R;

/**
 * 视频开屏遮罩弹窗ViewBinding实现<br>
 * 功能说明：<br>
 * 1. 提供类型安全的视图绑定机制<br>
 * 2. 简化视图引用和空值检查
 */
public final class PopupVideoSplashShadowBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final AppCompatTextView shadowText;

    /**
     * 构造函数，初始化所有视图绑定
     *
     * @param rootView 根布局，参数说明：不能为null
     * @param shadowText 遮罩文本，参数说明：不能为null
     */
    public PopupVideoSplashShadowBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatTextView shadowText) {
        this.rootLayout = rootView;
        this.shadowText = shadowText;
    }

    /**
     * 获取根视图
     *
     * @return 根布局视图，返回值说明：不为null
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * 创建ViewBinding实例<br>
     * 功能说明：<br>
     * 1. 从布局资源创建视图绑定<br>
     * 2. 提供类型安全的视图访问<br>
     * 3. 简化空值检查逻辑<br>
     * 参数说明：inflater 布局填充器，参数说明：不能为null<br>
     * 返回值说明：ViewBinding实例，返回值说明：不为null
     */
    @NonNull
    public static PopupVideoSplashShadowBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    /**
     * 创建ViewBinding实例<br>
     * 功能说明：<br>
     * 1. 从布局资源创建视图绑定<br>
     * 2. 提供类型安全的视图访问<br>
     * 3. 简化空值检查逻辑<br>
     * 参数说明：<br>
     * - inflater 布局填充器，参数说明：不能为null<br>
     * - parent 父容器，参数说明：可为null<br>
     * - attachToParent 是否附加到父容器，参数说明：true表示附加<br>
     * 返回值说明：ViewBinding实例，返回值说明：不为null
     */
    @NonNull
    public static PopupVideoSplashShadowBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so a non-null parent only supplies layout params; the view is
        // added by hand below.
        View root = inflater.inflate(R.layout.layoutPopupVideoSplashShadow, parent, false);
        // Passing true requires a non-null parent, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图到ViewBinding<br>
     * 功能说明：<br>
     * 1. 将布局视图绑定到ViewBinding实例<br>
     * 2. 检查必需视图是否存在<br>
     * 3. 提供类型安全的视图引用<br>
     * 参数说明：rootView 根视图，参数说明：不能为null<br>
     * 返回值说明：ViewBinding实例，返回值说明：不为null
     */
    @NonNull
    public static PopupVideoSplashShadowBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the failure path can still read the ID that was
        // being looked up.
        int id;
        missingId: {
            id = R.id.shadowText;
            // Assigned to AppCompatTextView, so a view of an unrelated class under this ID fails
            // with ClassCastException instead of returning null.
            AppCompatTextView shadowText = ViewBindings.findChildViewById(rootView, id);
            if (shadowText == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new PopupVideoSplashShadowBinding((ConstraintLayout) rootView,
                    shadowText);
        }
        // Converts the numeric ID to its package:type/entry name so the message names the missing
        // view.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
