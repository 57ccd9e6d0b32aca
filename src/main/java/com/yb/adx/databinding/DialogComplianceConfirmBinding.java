/*
 * Binds the compliance confirmation dialog layout to typed fields: a ConstraintLayout root, a logo
 * image, a spacer, three text views and two divider views. inflate() builds the view tree from the
 * layout resource and passes the root to bind(). bind() finds all seven children by ID before
 * constructing the binding, and the first one missing makes it throw, naming that ID. getRoot()
 * returns the root as given.
 */
package com.yb.adx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yb.adx.R;

/**
 * 合规确认弹窗ViewBinding实现<br>
 * 功能说明：<br>
 * 1. 提供类型安全的视图绑定机制<br>
 * 2. 简化视图引用和空值检查
 */
public final class DialogComplianceConfirmBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final ImageFilterView imageLogo;
    
    @NonNull
    public final Space spaceGap;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView messageText;
    
    @NonNull
    public final TextView actionText;
    
    /**
     * Typed as plain View, so any view class in the layout satisfies this ID; only presence is
     * checked.
     */
    @NonNull
    public final View dividerTop;
    
    @NonNull
    public final View dividerBottom;

    /**
     * 构造函数，初始化所有视图绑定
     *
     * @param rootView 根布局，参数说明：不能为null
     * @param imageLogo Logo图像，参数说明：不能为null
     * @param spaceGap 间隔空间，参数说明：不能为null
     * @param titleText 标题文本，参数说明：不能为null
     * @param messageText 消息文本，参数说明：不能为null
     * @param actionText 操作按钮，参数说明：不能为null
     * @param dividerTop 顶部分割线，参数说明：不能为null
     * @param dividerBottom 底部分割线，参数说明：不能为null
     */
    public DialogComplianceConfirmBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageFilterView imageLogo,
                                          @NonNull Space spaceGap,
                                          @NonNull TextView titleText,
                                          @NonNull TextView messageText,
                                          @NonNull TextView actionText,
                                          @NonNull View dividerTop,
                                          @NonNull View dividerBottom) {
        this.rootLayout = rootView;
        this.imageLogo = imageLogo;
        this.spaceGap = spaceGap;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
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
    public static DialogComplianceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's layout attributes have no parent
        // to turn into layout params.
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
    public static DialogComplianceConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so a non-null parent only supplies layout params; attaching
        // is a separate step below, and bind() runs on the root either way.
        View root = inflater.inflate(R.layout.layoutDialogComplianceConfirm, parent, false);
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
    public static DialogComplianceConfirmBinding bind(@NonNull View rootView) {
        // Records the ID under lookup so that, after a break, the error names the view that was
        // not found.
        int id;
        // Each null result breaks out of this block; reaching the constructor proves all seven
        // views exist. Lookups run in field order, so if both titleText and actionText are
        // missing, titleText is reported.
        missingId: {
            id = R.id.imageLogo;
            // The generic result is assigned to ImageFilterView, so a different view class under
            // this ID fails with ClassCastException rather than returning null.
            ImageFilterView imageLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageLogo == null) {
                break missingId;
            }

            id = R.id.spaceGap;
            // Space is a framework widget that draws nothing; it is required here only because the
            // binding holds a non-null field for it.
            Space spaceGap = ViewBindings.findChildViewById(rootView, id);
            if (spaceGap == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.dividerTop;
            // The dividers are looked up as plain View, so unlike the typed lookups above no class
            // mismatch is possible for these two IDs.
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogComplianceConfirmBinding((ConstraintLayout) rootView,
                    imageLogo, spaceGap, titleText, messageText,
                    actionText, dividerTop, dividerBottom);
        }
        // getResourceName gives the package:type/entry form, so a missing dividerBottom yields a
        // message ending in id/dividerBottom.
        String resName = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so a layout lacking a required child fails when binding
        // rather than on later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
