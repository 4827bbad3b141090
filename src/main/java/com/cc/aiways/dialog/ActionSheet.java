package com.cc.aiways.dialog;

/**
 * 底部操作菜单（StoreDetailActivity 只声明了这个类型的字段）
 */
public class ActionSheet {
}
