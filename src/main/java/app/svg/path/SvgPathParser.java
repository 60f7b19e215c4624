/*
 * Turns SVG path data into an android.graphics.Path, reading one segment per loop pass through
 * PathTokenizer. The loop carries the current point, the start of the current subpath and the last
 * control point from segment to segment. These let relative commands, close and smooth curves be
 * resolved. Arc arguments are read so that parsing stays aligned, and are then handed to addArc.
 */
package app.svg.path;

import android.graphics.Path;

public class SvgPathParser {

	public static Path parsePath(String target) {
		int n = target.length();
		PathTokenizer tok = new PathTokenizer(target, 0);
		tok.skipWhitespace();
		Path p = new Path();
		// Current point
		float cx = 0f;
		float cy = 0f;
		// Last control point
		float ctrlPtx = 0f;
		float ctrlPty = 0f;
		char token = '\0';
		// Start of the current subpath
		float subX = 0f;
		float subY = 0f;
		// On each pass a command letter is read, unless the next character is a sign or digit and
		// the previous command may repeat implicitly.
		while (tok.pos < n) {
			char cmd = target.charAt(tok.pos);
			// Command restored after this segment
			char prevCmd;
			boolean isNumber = cmd == '+' || cmd == '-' || (cmd >= '0' && cmd <= '9');
			if (isNumber && (token == 'm' || token == 'M')) {
				// Extra coordinate pairs after a moveto are drawn as lineto
				prevCmd = token;
				// The token becomes lineto only for this pass; prevCmd keeps the moveto letter so
				// that further bare pairs are also treated as lineto.
				token = token == 'm' ? 'l' : 'L';
			} else {
				// Implicit repeats are only kept for curveto and lineto
				if (!isNumber || !(token == 'c' ||
						token == 'C' ||
						token == 'l' ||
						token == 'L')) {
					// In every other case the character is consumed as the command letter, even if
					// it is a digit; an unknown letter falls to default and draws nothing.
					tok.advance();
					token = cmd;
				}
				prevCmd = token;
			}
			// The flag stays true only for c/C and s/S, so their second control point survives for
			// a following smooth curve. Every other segment resets the control point to the
			// current point.
			boolean wasCurve = true;
			switch (token) {
				case 'z':
				case 'Z': {
					p.close();
					// Moving back to the subpath start makes the next relative command measure
					// from there.
					p.moveTo(subX, subY);
					cx = subX;
					cy = subY;
					ctrlPtx = subX;
					ctrlPty = subY;
					break;
				}
				case 'l':
				case 'L': {
					float x = tok.nextFloat();
					float y = tok.nextFloat();
					if (token == 'l') {
						p.rLineTo(x, y);
						cx += x;
						cy += y;
					} else {
						p.lineTo(x, y);
						cx = x;
						cy = y;
					}
					wasCurve = false;
					break;
				}
				case 'h':
				case 'H': {
					float x = tok.nextFloat();
					if (token == 'h') {
						p.rLineTo(x, 0f);
						cx += x;
					} else {
						p.lineTo(x, cy);
						cx = x;
					}
					wasCurve = false;
					break;
				}
				case 'v':
				case 'V': {
					float y = tok.nextFloat();
					if (token == 'v') {
						p.rLineTo(0f, y);
						cy += y;
					} else {
						p.lineTo(cx, y);
						cy = y;
					}
					wasCurve = false;
					break;
				}
				case 'm':
				case 'M': {
					float x = tok.nextFloat();
					float y = tok.nextFloat();
					if (token == 'm') {
						// The subpath start is taken before cx and cy move: from (10,5), "m 3 4"
						// gives a subpath start of (13,9).
						subX = cx + x;
						subY = cy + y;
						p.rMoveTo(x, y);
						cx += x;
						cy += y;
					} else {
						p.moveTo(x, y);
						subX = x;
						subY = y;
						cx = x;
						cy = y;
					}
					wasCurve = false;
					break;
				}
				case 'c':
				case 'C': {
					float x1 = tok.nextFloat();
					float y1 = tok.nextFloat();
					float x2 = tok.nextFloat();
					float y2 = tok.nextFloat();
					float x = tok.nextFloat();
					float y = tok.nextFloat();
					if (token == 'c') {
						x1 += cx;
						x2 += cx;
						x += cx;
						y1 += cy;
						y2 += cy;
						y += cy;
					}
					p.cubicTo(x1, y1, x2, y2, x, y);
					cx = x;
					cy = y;
					ctrlPtx = x2;
					ctrlPty = y2;
					break;
				}
				case 's':
				case 'S': {
					float x1 = tok.nextFloat();
					float y1 = tok.nextFloat();
					float x = tok.nextFloat();
					float y = tok.nextFloat();
					if (token == 's') {
						x1 += cx;
						x += cx;
						y1 += cy;
						y += cy;
					}
					// Reflects the last control point through the current point. With current
					// (10,10) and last control (8,6), the first control point is (12,14).
					float x2 = cx * 2 - ctrlPtx;
					float y2 = cy * 2 - ctrlPty;
					p.cubicTo(x2, y2, x1, y1, x, y);
					// Stores this segment's second control point so that the next s/S can reflect
					// it.
					ctrlPtx = x1;
					ctrlPty = y1;
					cx = x;
					cy = y;
					break;
				}
				case 'a':
				case 'A': {
					float rx = tok.nextFloat();
					float ry = tok.nextFloat();
					float theta = tok.nextFloat();
					// The arc flags are read as floats and truncated to int.
					int largeArc = (int) tok.nextFloat();
					int sweepArc = (int) tok.nextFloat();
					float x = tok.nextFloat();
					float y = tok.nextFloat();
					if (token == 'a') {
						x += cx;
						y += cy;
					}
					addArc(p, cx, cy, x, y, rx, ry, theta, largeArc, sweepArc);
					cx = x;
					cy = y;
					wasCurve = false;
					break;
				}
				default:
					wasCurve = false;
					break;
			}
			if (! wasCurve) {
				ctrlPtx = cx;
				ctrlPty = cy;
			}
			tok.skipWhitespace();
			// Restores the moveto letter after an implicit lineto; for every other command prevCmd
			// already equals token.
			token = prevCmd;
		}
		return p;
	}

	// Arc segments are not drawn.
	public static void addArc(
			Path p,
			float x0,
			float y0,
			float x1,
			float y1,
			float a,
			float b,
			float theta,
			int isMoreThanHalf,
			int isPositiveArc) {
	}

}
