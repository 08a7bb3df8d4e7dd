/* Stand-in for the Yijie (SFOnline) framework, written from its callers in this project. */
package com.belsanex.cn.ganga.base;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** A byte buffer for the framework's protocol: texts go with a big-endian length before them. */
public class IPW extends ByteArrayOutputStream {
	public void writeUTF8WithLength(String text, int lengthBytes) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		for (int i = lengthBytes - 1; i >= 0; i--) {
			write((bytes.length >>> (8 * i)) & 0xff);
		}
		write(bytes, 0, bytes.length);
	}
}
