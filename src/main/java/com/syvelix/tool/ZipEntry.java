package com.syvelix.tool;

/**
 * Holds one archive entry. crc, size, compressedSize and method stay -1 until assigned.
 */
public class ZipEntry implements Cloneable {
	public String name;// 文件名称
	public long time;// 文件时间
	public long crc = -1;// crc32校验码
	public long size = -1;// 文件大小
	public long compressedSize = -1;// 压缩文件大小
	public int method = -1;// 压缩方法
	public byte[] extra;// 扩展字段
	public int version;// 版本
	public int flags;// 位标志

	/** Constructs a new {@code ZipEntry} with the specified name. */
	public ZipEntry(String name) {
		if (name == null) {
			throw new NullPointerException();
		}
		// The limit counts UTF-16 chars and matches the ZIP format's 16-bit name length field.
		// 65535 chars pass; 65536 throw.
		if (name.length() > 0xFFFF) {
			throw new IllegalArgumentException("entry name too long");
		}
		this.name = name;
	}

	/** Returns a copy of this {@code ZipEntry}; the extra field array is copied as well. */
	@Override
	public Object clone() {
		try {
			ZipEntry result = (ZipEntry) super.clone();
			// The extra array is duplicated, so editing the copy's bytes leaves this entry
			// unchanged.
			result.extra = extra == null ? null : extra.clone();
			return result;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(); // Can't happen.
		}
	}

	/** Returns the entry's name. */
	public String getName() {
		return name;
	}

	/**
	 * Native helper that fills the fields from the native entry with the given handle.
	 */
	private native void initFields(long nativeEntry);

	/**
	 * Only a trailing '/' marks a directory; a name ending in a backslash does not.
	 */
	public boolean isDirectory() {
		return name.endsWith("/");
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return getName();
	}

}
