/*
 * Starts MainActivity, which leaves the database copy that the daos read. It then checks each dao
 * for sign ids 1 to 12, and checks the key-value table once.
 */
package com.selritra.sxyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selritra.sxyc.db.AnimalAgeInfoDao;
import com.selritra.sxyc.db.BirthYearInfoDao;
import com.selritra.sxyc.db.FourLuckInfoDao;
import com.selritra.sxyc.db.IssueInfoDao;
import com.selritra.sxyc.db.KeyValuesInfoDao;
import com.selritra.sxyc.db.MonthLuckInfoDao;
import com.selritra.sxyc.db.YearLuckInfoDao;
import com.selritra.sxyc.model.AnimalAgeInfo;
import com.selritra.sxyc.model.FourLuckInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	@Test
	public void everyDaoReadsEachSignFromTheCopyTheAppMade() {
		MainActivity activity = Helper.startMain();
		// Built only to read its yuefen array of month names.
		String[] months = new LyysFragment(1).yuefen;
		for (int id = 1; id <= 12; id++) {
			assertNotNull(new YearLuckInfoDao(activity).queryByAnimalId(id).getYearMark());
			FourLuckInfo base = new FourLuckInfoDao(activity).queryByAnimalIdbase(id);
			FourLuckInfo full = new FourLuckInfoDao(activity).queryByAnimalId(id);
			// The base query and the full query agree on the index.
			assertEquals(base.getHealthIndex(), full.getHealthIndex());
			assertTrue(full.getEmotion().contains("2014"));
			// The base query gives exactly 13 month rows per sign.
			assertEquals(13, new MonthLuckInfoDao(activity).queryByAnimalIdbase(id).size());
			for (String month : months) {
				// "like" also matches 十二月 for 二月 and 润九月 for 九月: the month itself comes first
				assertTrue(month, new MonthLuckInfoDao(activity).queryByAnimalId(id, month)
						.getCalendar().startsWith(month + "："));
			}
			assertTrue(new IssueInfoDao(activity).queryByAnimalId(id).size() >= 2);
			List<AnimalAgeInfo> ages = new AnimalAgeInfoDao(activity).queryByAnimalId(id);
			assertTrue(ages.size() >= 3);
			// There is one birth-year row for each age row.
			assertEquals(ages.size(), new BirthYearInfoDao(activity).queryByAnimalId(id).size());
			for (AnimalAgeInfo age : ages) {
				// The text starts with its own year followed by 年.
				assertTrue(age.getYearInfo().startsWith(age.getYear() + "年"));
				// Looking each year up again returns a row with that same year.
				assertEquals(age.getYear(), new AnimalAgeInfoDao(activity)
						.queryByYear(age.getYear()).getYear());
				assertTrue(new BirthYearInfoDao(activity).queryByYear(age.getYear())
						.getContent().startsWith(age.getYear()));
			}
		}
		// Three rows in total, not per sign.
		assertEquals(3, new KeyValuesInfoDao(activity).queryAll().size());
	}
}
