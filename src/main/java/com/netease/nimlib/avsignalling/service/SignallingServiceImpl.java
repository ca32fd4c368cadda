package com.netease.nimlib.avsignalling.service;

import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.service.AbstractService;

/**
 * 音视频信令服务
 */

public class SignallingServiceImpl extends AbstractService implements SignallingService {
}
