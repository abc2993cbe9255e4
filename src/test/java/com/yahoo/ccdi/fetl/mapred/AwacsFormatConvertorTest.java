package com.yahoo.ccdi.fetl.mapred;

import static com.yahoo.ccdi.fetl.EtlRecords.key;
import static com.yahoo.ccdi.fetl.EtlRecords.lines;
import static com.yahoo.ccdi.fetl.EtlRecords.map;
import static com.yahoo.ccdi.fetl.EtlRecords.value;
import static org.junit.Assert.assertEquals;

import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.ccdi.fetl.EtlRecords;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AwacsFormatConvertorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void adsAndLinksRunsKeepTheirOwnEvents() throws Exception {
		ETLValue robotLink = value(1 << 1 | 1 << 5, 2, 0, "type", "lk");
		robotLink.getMapFields().put("pageparams", map("p", "1"));
		File in = tmp.newFolder("in");
		EtlRecords.write(new File(in, "abs"),
			key("bc1", 1000), value(0, 3, 0, "spaceid", "1", "type", "t", "query_term", "q",
				"referrer", "search.yahoo.co.jp"),
			key("bc2", 2000), robotLink);
		File ads = new File(tmp.getRoot(), "ads");
		File links = new File(tmp.getRoot(), "links");

		AwacsFormatConvertor.main(new String[] {in.getPath(), ads.getPath(), "bcookie,type,query_term", "A"});
		AwacsFormatConvertor.main(new String[] {in.getPath(), links.getPath(), "bcookie,type,query_term", "L"});

		assertEquals(Arrays.asList("bc1\u0001p\u0001"), lines(ads));
		List<String> linkLines = lines(links);
		Collections.sort(linkLines);
		assertEquals(Arrays.asList("bc1\u0001t\u0001q", "bc2\u0001lk\u0001"), linkLines);
	}

	@Test
	public void anEmptyFieldListAndNoTagsKeepAdsAndLinksWithEveryField() throws Exception {
		File in = tmp.newFolder("in");
		EtlRecords.write(new File(in, "abs"), key("bc1", 1000), value(0, 1, 0, "spaceid", "1"),
			key("bc2", 2000), value(0, 2, 0, "spaceid", "2"));
		File out = new File(tmp.getRoot(), "out");

		AwacsFormatConvertor.main(new String[] {in.getPath(), out.getPath(), ""});

		List<String> lines = lines(out);
		Collections.sort(lines);
		assertEquals(Arrays.asList("bc1\u00011000\u00011", "bc2\u00012000\u00012"), lines);
	}
}
