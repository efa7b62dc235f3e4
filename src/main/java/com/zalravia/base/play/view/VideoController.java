package com.zalravia.base.play.view;

/**
 * 播放控制器：由支持播放控制的视频页面提供，基类默认没有
 */
public interface VideoController {
}
