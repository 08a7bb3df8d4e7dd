/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

import java.nio.charset.StandardCharsets;

/** Reads what IPW writes. */
public class IPR {
	private final byte[] data;
	private int pos;

	public IPR(byte[] data) {
		this.data = data;
	}

	private int readBigEndian(int n) {
		int value = 0;
		for (int i = 0; i < n; i++) {
			value = (value << 8) | (data[pos++] & 0xff);
		}
		return value;
	}

	public int readI32() {
		return readBigEndian(4);
	}

	public String readUTF8AsStringWithLength(int lengthBytes) {
		int length = readBigEndian(lengthBytes);
		String text = new String(data, pos, length, StandardCharsets.UTF_8);
		pos += length;
		return text;
	}
}
