/*
 * Base activity for video playback screens that declares the callbacks and queries the player flow
 * relies on: playback lifecycle events, network changes, fullscreen, mic and camera, panels,
 * loading and controls. Every callback here does nothing and every query returns a neutral default
 * (null, false or 0), so a subclass overrides only what its screen supports and the rest stays
 * inert.
 */
package com.zalravia.base.play;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalravia.base.ShareBaseActivity;
import com.zalravia.base.play.view.VideoController;
import com.zalravia.logicprocessor.model.message.YQAd;

public class YQBaseVideoActivity extends ShareBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void setFullscreen(boolean isFullscreen) {

	}

	public void onNetworkStateChanged(boolean hasInternet, boolean isWifi, boolean isTempConnected) {

	}

	public void initPlayer() {

	}
	
	public VideoController getVideoController() {
		// Without an override this is null, so callers must check the result before using the
		// controller.
		return null;
	}

	public void setMicEnabled(boolean enabled) {

	}

	public void setCameraEnabled(boolean enabled) {

	}

	public boolean isKeyboardShown() {
		return false;
	}

	public void onVideoPrepared() {

	}

	public void onVideoPaused() {

	}

	public void onVideoEnded() {

	}

	public YQAd getCurrentAd() {
		// Also null unless overridden; callers need the same check.
		return null;
	}

	public boolean isVideoPlaying() {
		return false;
	}

	public void onVideoStopped() {

	}

	public void onChatRefresh() {

	}

	public void onMessageReceived(String message) {

	}

	public void onVideoStarted() {

	}

	public int getPlayerState() {
		return 0;
	}

	public void onPausePlayback() {

	}

	public void onResumePlayback() {

	}

	public void releasePlayer() {

	}

	public void showLoading() {

	}

	public void hideControls() {

	}

	public InputMethodManager getInputMethodManager() {
		// Null by default as well, so keyboard handling must check it before use.
		return null;
	}

	public void setPanelVisible(boolean showPanel, View panelContainer) {

	}

	public void hideLoading() {

	}

	public boolean isMuted() {
		return false;
	}

	public void onPositionChanged(long playerPosition) {

	}

	public void showControls() {

	}

	public void onProgressChanged(int newProgress) {

	}

	public void onSpeedChanged(int newSpeedIndex) {

	}

	public void onQualityChanged(int newQuality) {

	}

	public boolean isFullscreen() {
		return false;
	}

	public void onBackPressedHook() {

	}

}
