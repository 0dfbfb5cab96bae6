package com.renmevex.biecaicaikuai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.sharesdk.unity3d.ShareSDKUtils;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.listener.AdsMogoListener;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity implements AdsMogoListener {
	AdsMogoLayout adsMogoView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareSDKUtils.prepare();

		adsMogoView = new AdsMogoLayout(this,
				"YOUR_ADSMOGO_APP_ID");
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = 0;

		adsMogoView.setAdsMogoListener(this);
		params.gravity = Gravity.BOTTOM;
		addContentView(adsMogoView, params);
	}

	final Handler handler1=new Handler(){
		public void handleMessage(Message msg){
			if(msg.what==1){
				//隐藏
				if (adsMogoView != null && adsMogoView.isADEnable()) {
					adsMogoView.setADEnable(false);
				}
			}else if(msg.what==2){
				//显示
				if (adsMogoView != null && !adsMogoView.isADEnable()) {
					adsMogoView.setADEnable(true);
				}
			}

			super.handleMessage(msg);
		}
	};

	public void HideAds() {
		Message m=new Message();
		m.what=1;
		this.handler1.sendMessage(m);
	}

	public void ShowAds() {
		Message m=new Message();
		m.what=2;
		this.handler1.sendMessage(m);
	}

	@Override
	public Class getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum arg0) {
		return null;
	}

	@Override
	public void onClickAd(String arg0) {

	}

	@Override
	public boolean onCloseAd() {
		return false;
	}

	@Override
	public void onCloseMogoDialog() {

	}

	@Override
	public void onFailedReceiveAd() {

	}

	@Override
	public void onRealClickAd() {

	}

	@Override
	public void onReceiveAd(ViewGroup arg0, String arg1) {

	}

	@Override
	public void onRequestAd(String arg0) {

	}


}
