/*
 * Binds the advert test layout to typed fields. inflate() builds the view tree from the layout
 * resource and passes its root to bind(). bind() looks up six buttons and one frame container by
 * ID and constructs the binding only when all seven are found; the first missing one makes it
 * throw, naming that ID. getRoot() returns the root passed in, which bind() casts to LinearLayout,
 * so the layout's root must be one.
 */
package com.yb.adx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.adx.R;

/**
 * 广告测试页面ViewBinding实现<br>
 * 功能说明：<br>
 * 1. 提供类型安全的视图绑定机制<br>
 * 2. 简化视图引用和空值检查
 */
public final class ActivityAdvertTestBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final Button buttonFirst;
    
    @NonNull
    public final Button buttonSecond;
    
    @NonNull
    public final Button buttonThird;
    
    @NonNull
    public final Button buttonFourth;
    
    @NonNull
    public final Button buttonFifth;
    
    @NonNull
    public final Button buttonSixth;
    
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * 构造函数，初始化所有视图绑定
     *
     * @param rootView 根布局，参数说明：不能为null
     * @param buttonFirst 第一按钮，参数说明：不能为null
     * @param buttonSecond 第二按钮，参数说明：不能为null
     * @param buttonThird 第三按钮，参数说明：不能为null
     * @param buttonFourth 第四按钮，参数说明：不能为null
     * @param buttonFifth 第五按钮，参数说明：不能为null
     * @param buttonSixth 第六按钮，参数说明：不能为null
     * @param frameContainer 广告容器，参数说明：不能为null
     */
    public ActivityAdvertTestBinding(@NonNull LinearLayout rootView,
                                     @NonNull Button buttonFirst,
                                     @NonNull Button buttonSecond,
                                     @NonNull Button buttonThird,
                                     @NonNull Button buttonFourth,
                                     @NonNull Button buttonFifth,
                                     @NonNull Button buttonSixth,
                                     @NonNull FrameLayout frameContainer) {
        this.rootLayout = rootView;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.buttonFifth = buttonFifth;
        this.buttonSixth = buttonSixth;
        this.frameContainer = frameContainer;
    }

    /**
     * 获取根视图
     *
     * @return 根布局视图，返回值说明：不为null
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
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
    public static ActivityAdvertTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root has no parent and its
        // layout attributes have no parent to build layout params from.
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
    public static ActivityAdvertTestBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so a non-null parent only supplies layout params;
        // attaching is done by hand below, which lets bind() run on the same root either way.
        View root = inflater.inflate(R.layout.layoutAdvertTest, parent, false);
        // Passing true requires a non-null parent, since it is dereferenced here despite being
        // marked nullable.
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
    public static ActivityAdvertTestBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up so that, after a break out of the labeled block,
        // the error can name exactly which view was missing.
        int id;
        // Each lookup breaks out on null, so reaching the return proves all seven views exist;
        // lookups run in field order, so with several missing the first one (buttonFirst before
        // buttonSecond, and so on) is reported.
        missingId: {
            id = R.id.buttonFirst;
            Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
            if (buttonFirst == null) {
                break missingId;
            }

            id = R.id.buttonSecond;
            Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecond == null) {
                break missingId;
            }

            id = R.id.buttonThird;
            Button buttonThird = ViewBindings.findChildViewById(rootView, id);
            if (buttonThird == null) {
                break missingId;
            }

            id = R.id.buttonFourth;
            Button buttonFourth = ViewBindings.findChildViewById(rootView, id);
            if (buttonFourth == null) {
                break missingId;
            }

            id = R.id.buttonFifth;
            Button buttonFifth = ViewBindings.findChildViewById(rootView, id);
            if (buttonFifth == null) {
                break missingId;
            }

            id = R.id.buttonSixth;
            Button buttonSixth = ViewBindings.findChildViewById(rootView, id);
            if (buttonSixth == null) {
                break missingId;
            }

            id = R.id.frameContainer;
            // The generic result is assigned to FrameLayout, so a view of an unrelated class
            // carrying this ID fails with ClassCastException here rather than returning null.
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityAdvertTestBinding((LinearLayout) rootView,
                    buttonFirst, buttonSecond, buttonThird, buttonFourth,
                    buttonFifth, buttonSixth, frameContainer);
        }
        // getResourceName gives the full package:type/entry form, so a missing frameContainer
        // yields a name ending in id/frameContainer.
        String resName = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so a layout lacking a required child fails at bind time
        // rather than later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
