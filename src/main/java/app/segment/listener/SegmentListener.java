/*
 * Callbacks reporting which segment was selected and which segment moved.
 */
package app.segment.listener;

public interface SegmentListener {

	void onSegmentSelected(int segment);

	void onSegmentMoved(int movedSegment);
}
