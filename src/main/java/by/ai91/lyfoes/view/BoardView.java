/*
 * Keeps one Beaker per group tag across boards, and a list of the current groups sorted by tag
 * that fixes the order of layout, drawing, hit tests and cursor positions. setBoard, setSelected
 * and onSizeChanged all end in layoutBeakers, which places each beaker and rebuilds its cell
 * views. onDraw paints the beakers, a bar under the cursor beaker, then the sparkle, and keeps
 * redrawing every 50 ms while the pointer is shown. Pointer points arrive in window coordinates
 * and are shifted into the view's own coordinates before the sparkle gets them.
 */
package by.ai91.lyfoes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import by.ai91.lyfoes.board.Board;
import by.ai91.lyfoes.board.Cell;
import by.ai91.lyfoes.board.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Draws the board as one beaker per group, in tag order, with the selected (source) beaker and
 * the key cursor marked and the pointer sparkle on top. It lies over the whole screen, so the
 * pointer reaches the controls; the tubes start below its top padding.
 */
public class BoardView extends View {
	/**
	 * Entries are added but never removed, so a beaker outlives dismiss and is reused when a group
	 * with the same tag shows up again.
	 */
	private final SparseArray<Beaker> beakers = new SparseArray<Beaker>();
	private final List<Group> groups = new ArrayList<Group>();
	private final SparkleEffect sparkle;
	private final Paint cursorPaint = new Paint();
	private Group selected;
	/**
	 * A position in groups, that is in tag order; -1 marks no beaker.
	 */
	private int cursor = -1;
	
	public BoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Beaker.loadDrawables(context);
		sparkle = new SparkleEffect(context);
		cursorPaint.setColor(0xFFFFFFFF);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}
	
	/** Shows the groups of the board; a beaker keeps its place by the group's tag. */
	public void setBoard(Board board, boolean animate) {
		groups.clear();
		for (Group group : board) {
			groups.add(group);
			// The first board with a given tag creates its beaker; later boards only swap in the
			// new group.
			if (beakers.get(group.getTag()) == null) {
				beakers.put(group.getTag(), new Beaker(group));
			} else {
				beakers.get(group.getTag()).setLiquid(group);
			}
		}
		// Sorting after filling puts positions in tag order, whatever order the board yields: tags
		// 3, 1, 2 become positions 0, 1, 2 for tags 1, 2, 3.
		Collections.sort(groups, new Comparator<Group>() {
			@Override
			public int compare(Group a, Group b) {
				return a.getTag() - b.getTag();
			}
		});
		// The old selected group may not belong to the new board, so selection starts empty.
		selected = null;
		layoutBeakers();
	}
	
	private void layoutBeakers() {
		int count = groups.size();
		// Up to 5 beakers are big in one row; 6 are small in one row; from 7 on, half per row
		// rounded up, so 7 gives rows of 4 and 3 and 8 gives two rows of 4.
		boolean big = count <= 5;
		int perRow = (count <= 6) ? count : (count + 1) / 2;
		// Math.max keeps an empty board from dividing by zero; before the view is measured the
		// width is 0, and onSizeChanged lays out again.
		int spacing = getWidth() / Math.max(perRow, 1);
		int slot = big ? LyfoView.getBigHeight() : LyfoView.getSmallHeight();
		
		for (int i = 0; i < count; i++) {
			Group group = groups.get(i);
			Beaker beaker = beakers.get(group.getTag());
			beaker.setBig(big);
			beaker.setSelected(group == selected);
			int width = big ? Beaker.getBigWidth() : Beaker.getSmallWidth();
			int height = beaker.getBounds().height();
			// Each beaker is centred in its column: with width 480 and 4 per row, spacing is 120
			// and a 60 px beaker sits at x = col*120 + 30; rows step by the beaker height plus 30.
			beaker.setPosition((i % perRow) * spacing + (spacing - width) / 2, getPaddingTop() + 20 + (i / perRow) * (height + 30));
			
			List<LyfoView> views = beaker.getViews();
			Rect bounds = beaker.getBounds();
			// Cell views are rebuilt on each layout, one per cell, each a slot-high band inset 3
			// px that ends at the surface point for its position.
			views.clear();
			for (Cell cell : group) {
				LyfoView view = new LyfoView(getContext(), cell.getIndex());
				Point surface = beaker.getSurfacePoint(views.size());
				view.getBounds().set(bounds.left + 3, surface.y - slot, bounds.right - 3, surface.y);
				views.add(view);
			}
		}
		invalidate();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		layoutBeakers();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		Rect all = new Rect(0, 0, getWidth(), getHeight());
		for (int i = 0; i < groups.size(); i++) {
			Beaker beaker = beakers.get(groups.get(i).getTag());
			beaker.draw(canvas, all);
			if (i == cursor) {
				Rect bounds = beaker.getBounds();
				canvas.drawRect(bounds.left, bounds.bottom + 4, bounds.right, bounds.bottom + 8, cursorPaint);
			}
		}
		sparkle.setSize(getHeight(), getWidth());
		sparkle.draw(canvas);
		// Redrawing every 50 ms animates the sparkle while it has bounds; once they are empty the
		// loop stops.
		if (isPointerShown()) {
			postInvalidateDelayed(50);
		}
	}
	
	/** The group whose beaker holds the point, or null. */
	public Group getGroupAt(float x, float y) {
		for (Group group : groups) {
			// Returns the first beaker in tag order whose bounds hold the point, after truncating
			// it to whole pixels.
			if (beakers.get(group.getTag()).getBounds().contains((int) x, (int) y)) {
				return group;
			}
		}
		return null;
	}
	
	public int getGroupCount() {
		return groups.size();
	}
	
	public Group getGroup(int position) {
		return groups.get(position);
	}
	
	public Group getSelected() {
		return selected;
	}
	
	public void setSelected(Group group) {
		selected = group;
		layoutBeakers();
	}
	
	public void setCursor(int position) {
		cursor = position;
		invalidate();
	}
	
	/** Points at target, window coordinates like the starts, which may be null. */
	public void showPointer(Point target, Point[] starts, boolean burst) {
		// With the view at (0, 50) in the window, a target at (100, 300) becomes (100, 250); null
		// start points stay null.
		int[] location = new int[2];
		getLocationInWindow(location);
		Point[] points = null;
		if (starts != null) {
			points = new Point[starts.length];
			for (int i = 0; i < starts.length; i++) {
				points[i] = (starts[i] != null) ? new Point(starts[i].x - location[0], starts[i].y - location[1]) : null;
			}
		}
		sparkle.start(new Point(target.x - location[0], target.y - location[1]), points, burst);
		invalidate();
	}
	
	public void clearPointer() {
		sparkle.clearTarget();
		invalidate();
	}
	
	public boolean isPointerShown() {
		return !sparkle.getBounds().isEmpty();
	}
	
	/** Takes the tubes away; the pointer stays. */
	public void dismiss(boolean animate) {
		groups.clear();
		selected = null;
		cursor = -1;
		invalidate();
	}
}
