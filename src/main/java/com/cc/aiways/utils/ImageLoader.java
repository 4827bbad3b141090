package com.cc.aiways.utils;

public class ImageLoader {
}
