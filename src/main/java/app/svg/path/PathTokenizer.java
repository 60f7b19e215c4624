package app.svg.path;

/**
 * Reads SVG path data one number at a time from pos; numbers are separated by whitespace and/or a
 * comma.
 */
public class PathTokenizer {

	public final String s;
	public int pos;

	public PathTokenizer(String s, int pos) {
		this.s = s;
		this.pos = pos;
	}

	public void advance() {
		pos++;
	}

	public void skipWhitespace() {
		while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
			pos++;
		}
	}

	/**
	 * Parses the number at pos (sign, digits, fraction, exponent) and moves past it and the
	 * separator that follows.
	 */
	public float nextFloat() {
		skipWhitespace();
		int start = pos;
		int n = s.length();
		if (pos < n && (s.charAt(pos) == '+' || s.charAt(pos) == '-')) {
			pos++;
		}
		while (pos < n && Character.isDigit(s.charAt(pos))) {
			pos++;
		}
		if (pos < n && s.charAt(pos) == '.') {
			pos++;
			while (pos < n && Character.isDigit(s.charAt(pos))) {
				pos++;
			}
		}
		if (pos < n && (s.charAt(pos) == 'e' || s.charAt(pos) == 'E')) {
			pos++;
			if (pos < n && (s.charAt(pos) == '+' || s.charAt(pos) == '-')) {
				pos++;
			}
			while (pos < n && Character.isDigit(s.charAt(pos))) {
				pos++;
			}
		}
		float value = Float.parseFloat(s.substring(start, pos));
		skipWhitespace();
		if (pos < n && s.charAt(pos) == ',') {
			pos++;
		}
		skipWhitespace();
		return value;
	}
}
