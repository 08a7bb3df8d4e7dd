package com.belsanex.cn.ganga.qihoo.config;

public final class ResourceBytes {
    public static final byte[] resourceName = new byte[] {};
    public static final byte[] block1 = new byte[] {};
    public static final byte[] block2 = new byte[] {};
    public static final byte[] block3 = new byte[] {};
    public static final byte[] block4 = new byte[] {};
    public static final byte[] block5 = new byte[] {};
    public static final byte[] block6 = new byte[] {};
    public static final byte[] block7 = new byte[] {};
    public static final byte[] block8 = new byte[] {};
    public static final byte[] block9 = new byte[] {};
    public static final byte[] block10 = new byte[] {};
}
