/*
 * Builds the comma-separated text that objects write when they save themselves: each append writes
 * one value followed by a comma, except MQObject headers, which end with a colon. Strings are
 * URL-encoded in ISO-8859-1, booleans become 1 or 0, and doubles, floats and coordinates are cut
 * to six fraction digits by truncate. The result is read back with toString, and clear empties the
 * buffer so it can be reused.
 */
package com.solviren;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class MQStringBuffer {
	private StringBuffer m_sb = null;

	private static final String COMMA = ",";
	private static final String COLON = ":";
	private static final String ISO_8859_1 = "ISO-8859-1";

	MQStringBuffer() {
		m_sb = new StringBuffer();
	}

	MQStringBuffer(int length) {
		m_sb = new StringBuffer(length);
	}

	/**
	 * The initial text is URL-encoded but gets no trailing comma. If the encoding is unsupported,
	 * the buffer starts empty.
	 */
	MQStringBuffer(String str) {
		try {
			m_sb = new StringBuffer(URLEncoder.encode(str, ISO_8859_1));
		} catch (UnsupportedEncodingException uee) {
			if (MQObject.getVerboseConsoleOutput()) {
				uee.printStackTrace();
			}

			m_sb = new StringBuffer();
		}
	}
	public void append(char c) {
		m_sb.append(c).append(COMMA);
	}

	public void append(int i) {
		m_sb.append(i).append(COMMA);
	}

	public void append(long l) {
		m_sb.append(l).append(COMMA);
	}

	public void append(short s) {
		m_sb.append(s).append(COMMA);
	}

	public void append(boolean b) {
		m_sb.append((b ? 1 : 0)).append(COMMA);
	}

	public void append(double d) {
		m_sb.append(truncate(d, 6)).append(COMMA);
	}

	/**
	 * The float is widened to double before truncate, so it is printed with its double digits:
	 * 0.1f becomes "0.10000000149011612" and is cut to "0.100000".
	 */
	public void append(float f) {
		m_sb.append(truncate(f, 6)).append(COMMA);
	}

	/**
	 * A null string is written as an empty field, so the comma still keeps the field count. If
	 * encoding fails, only the comma is written.
	 */
	public void append(String s) {
		if (s == null)
			s = "";

		try {
			m_sb.append(URLEncoder.encode(s, ISO_8859_1));
		} catch (UnsupportedEncodingException uee) {
			if (MQObject.getVerboseConsoleOutput()) {
				uee.printStackTrace();
			}
		}

		m_sb.append(COMMA);
	}

	/**
	 * Writes a type header ended by a colon rather than a comma.
	 */
	public void append(MQObject o) {
		// format 1 writes objects by id, otherwise by name
		if (MQObject.getFormat() == 1) {
			m_sb.append(o.getIdWithVersion()).append(COLON);
		} else {
			m_sb.append(o.getNameWithVersion()).append(COLON);
		}
	}

	public void append(Point pnt) {
		m_sb.append(pnt.getX()).append(COMMA).append(pnt.getY()).append(COMMA);
	}

	public void append(LatLng ll) {
		m_sb.append(truncate(ll.getLatitude(), 6)).append(COMMA).append(
				truncate(ll.getLongitude(), 6)).append(COMMA);
	}

	public String toString() {
		return m_sb.toString();
	}

	public int length() {
		return m_sb.length();
	}

	public void clear() {
		m_sb.delete(0, m_sb.length());
	}

	/**
	 * Cuts the number's text rather than rounding it. For 3.14159265 with 6 digits, the '.' is at
	 * index 1 and endIndex is 8, giving "3.141592". For "2.5", endIndex 8 is not below the length
	 * 3, so the text is returned unchanged. With 0 digits, the cut falls at the '.' itself, so the
	 * point is dropped too.
	 */
	private String truncate(double d, int fractionDigits) {
		String s = String.valueOf(d);
		// below 0.001 or from 10^7 up Java writes an exponent, which cutting would break
		if (s.indexOf('E') != -1)
			s = java.math.BigDecimal.valueOf(d).toPlainString();
		int index;
		int endIndex;

		int length = s.length();

		if (fractionDigits < 0) {
			fractionDigits = 0;
		}

		if (length > 0 && (index = s.indexOf('.')) != -1
				&& (endIndex = index + fractionDigits + 1) < length) {
			if (fractionDigits == 0) {
				endIndex = index;
			}

			return s.substring(0, endIndex);
		}

		return s;
	}
	/**
	 * Two buffers are equal when their accumulated text is the same, and hashCode is built from
	 * that same text.
	 */
	public boolean equals(Object otherObject) {
		if (this == otherObject)
			return true;
		if (otherObject == null)
			return false;
		if (getClass() != otherObject.getClass())
			return false;
		MQStringBuffer other = (MQStringBuffer) otherObject;

		return m_sb.toString().equals(other.m_sb.toString());
	}

	public int hashCode() {
		int result = 17;
		result = 37 * result + m_sb.toString().hashCode();
		return result;
	}
}
