/*
 * Checks EmpDao.select's optional filters on name, job, hire year and salary range, with an
 * unfiltered call as the baseline row count.
 */
package com.yc.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;

public class EmpDaoTest {

	// some rows come back, and each of them passes the filter
	private static void assertEach(List<Map<String, Object>> rows, Predicate<Map<String, Object>> filter) {
		// An empty result fails here, so a filter that matches nothing cannot pass the loop
		// vacuously.
		assertFalse(rows.isEmpty());
		for (Map<String, Object> row : rows) {
			assertTrue(row.toString(), filter.test(row));
		}
	}

	private static double sal(Map<String, Object> row) {
		return ((Number) row.get("sal")).doubleValue();
	}

	@Test
	public void selectAppliesEachFilterByItsRule() {
		EmpDao dao = new EmpDao();
		int all = dao.select(null, null, 0, 0, 0).size();
		assertEach(dao.select(" S ", null, 0, 0, 0), row -> ((String) row.get("ename")).contains("S"));
		// A whitespace-only name counts as no filter and returns every row.
		assertEquals(all, dao.select("  ", null, 0, 0, 0).size());
		assertEach(dao.select(null, " CLERK ", 0, 0, 0), row -> "CLERK".equals(row.get("job")));
		assertEach(dao.select(null, null, 1981, 0, 0), row -> row.get("hiredate").toString().startsWith("1981"));
		assertEach(dao.select(null, null, 0, 1000, 3000), row -> sal(row) >= 1000 && sal(row) <= 3000);
		// A zero bound, or a min above the max, turns the salary filter off, so both counts equal
		// all.
		assertEquals(all, dao.select(null, null, 0, 0, 3000).size());
		assertEquals(all, dao.select(null, null, 0, 3000, 1000).size());
	}
}
