package com.bilibili.socialize.share.core;

// Stand-in for the share SDK's platforms (com.bilibili.socialize.share): the ones the share panel offers.

public enum SocializeMedia {
    WEIXIN, WEIXIN_MONMENT, SINA, COPY, GENERIC
}
