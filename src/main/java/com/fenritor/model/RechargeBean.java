package com.fenritor.model;

/**
 * The outcome of a recharge as the server reports it.
 */
public class RechargeBean {
}
