package com.lzy.okgo.model;

// Stand-in for OkGo 3's Progress (com.lzy.okgo.model): how much of an upload has been sent.

public class Progress {

    /** From 0 to 1. */
    public float fraction;
}
