/*
 * Bottom popup offering album, camera and cancel options. It inflates the selection layout and
 * sends album and camera clicks to the caller's listener. Cancel goes to a listener that dismisses
 * the popup. The window is full width and wraps its content height. A touch listener on the whole
 * content view dismisses when a touch is released above the button panel, which is why contentView
 * is package-visible.
 */
package cn.zalvorio.pfbapp.clipPicture;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.zalvorio.pfbapp.R;

/**
 * 自定义的拍照/相册选择弹出页面
 */
public class SelectPicPopupWindow extends PopupWindow {  
	  
	View contentView;  
	private LinearLayout albumButton;
    private LinearLayout cameraButton;  
    private LinearLayout cancelButton;  
    	  
    public SelectPicPopupWindow(Activity context,View.OnClickListener itemsOnClick) {  
       super(context);  
       //获得布局加载器
       LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
       //获取“底部弹出页面”的父级布局
       contentView = inflater.inflate(R.layout.clip_picture_selectlayout, null);   
       
       //初始化按钮
       cameraButton = (LinearLayout) contentView.findViewById(R.id.btn_camera);
       albumButton = (LinearLayout) contentView.findViewById(R.id.btn_album);
       cancelButton= (LinearLayout) contentView.findViewById(R.id.btn_cancel);  
       
       //设置“取消”按钮监听
       cancelButton.setOnClickListener( new PopupCancelListener(this));
       
       //设置“从相册选择”按钮监听
       albumButton.setOnClickListener(itemsOnClick);
      
       //设置“拍照”按钮监听
       cameraButton.setOnClickListener(itemsOnClick);
      
       //为弹出框设置布局
       this.setContentView(contentView);  
       
       //为弹出框设置属性
       this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);  
       this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  
       // Focusable, so the popup takes key events such as back while it is shown.
       this.setFocusable(true);  
       this.setAnimationStyle(R.style.Clip_Picture_Popup);  
       ColorDrawable dw = new ColorDrawable(0xb0000000);  
       this.setBackgroundDrawable(dw);  
      
       //设置窗口点击时的监听事件
       contentView.setOnTouchListener(new PopupTouchDismissListener(this));  
       
    }
}
