package com.by.yuquan.stub;

import com.google.gson.JsonObject;

/**
 * Gives the withdraw tests, which live in the screens' packages, the stand-in's state.
 */
public class WithdrawStandIn {
    public static JsonObject data(BackendServer backend) {
        return backend.data;
    }
}
