/*
 * Fills a new board of groupRows groups, each with capacity groupSize, with one cell for each id
 * below maxId and each value below groupSize. The cells are drawn in seeded random order and
 * placed into the groups in turn, and then each group is tagged with its position.
 */
package by.ai91.lyfoes.core;

import by.ai91.lyfoes.board.Board;
import by.ai91.lyfoes.support.XorShiftRandom;
import by.ai91.lyfoes.board.Cell;
import by.ai91.lyfoes.board.Group;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BoardGenerator {

	public static Board generate(int groupRows, int groupSize, int maxId, int seed) {
		XorShiftRandom random = new XorShiftRandom(seed);
		List<Cell> leftCells = new ArrayList<Cell>();
		for (int id = 0; id < maxId; id++) {
			for (int value = 0; value < groupSize; value++) {
				leftCells.add(new Cell(id, value));
			}
		}

		Board board = new Board(groupRows, groupSize);
		Iterator<Group> iterator = board.iterator();
		Group next = iterator.next();
		while (leftCells.size() > 0) {
			Cell cell = leftCells.remove(random.nextInt(leftCells.size()));
			// A group that refuses a cell is passed for good, and when no group is left, next()
			// throws NoSuchElementException.
			while (board.placeItem(next, cell) == null) {
				next = iterator.next();
			}
		}
		Iterator<Group> tagged = board.iterator();
		for (int index = 0; index < board.size(); ++index) {
			tagged.next().setTag(index);
		}

		return board;
	}
}
