/*
 * Builds a reproducible Grid from a seed by shuffling placements into rows. It creates
 * placementsSize × columns Placement values and removes them in an order drawn from
 * XorShiftRandom, so the same seed gives the same removal order. Each placement goes to the
 * current row, and the iterator moves on while place returns null. Rows are then numbered from 0
 * in iteration order.
 */
package by.ai91.lyfoes.support;

import by.ai91.lyfoes.puzzle.Grid;
import by.ai91.lyfoes.puzzle.Placement;
import by.ai91.lyfoes.puzzle.Row;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Board generator
 */
public class BoardGenerator {
	
	public static Grid generate(int rows, int columns, int placementsSize, int seed) {
		XorShiftRandom random = new XorShiftRandom(seed);
		
		List<Placement> placements = new ArrayList<Placement>();

		for (int r = 0; r < placementsSize; r++) {
			for (int c = 0; c < columns; c++) {
				placements.add(new Placement(r, c));
			}
		}
		
		Grid grid = new Grid(rows, columns);
		
		Iterator<Row> iter = grid.iterator();
		Row current = iter.next();
		while (placements.size() > 0) {
			Placement placement = placements.remove(random.nextInt(placements.size()));
			// Rows are never revisited once skipped, so each row is filled before the next one is
			// tried.
			while (grid.place(current, placement) == null) {
				current = iter.next();
			}
		}
        
        // Reindex
        iter = grid.iterator();
        for (int r = 0; r < grid.size(); r++) {
        	Row row = iter.next();
			row.setIndex(r);
		}
		return grid;
	}
	
}
