package com.yahoo.ccdi.fetl.mapred;

import com.yahoo.ccdi.fetl.ETLKey;
import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.ccdi.fetl.base.DHRTag;
import com.yahoo.ccdi.fetl.base.FilterTag;
import com.yahoo.ccdi.fetl.util.FieldSerializer;

import java.io.IOException;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.MapReduceBase;
import org.apache.hadoop.mapred.Mapper;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reporter;

/**
 * A mapper for removing non-AWACS fields
 * e.g., records whose dhr_tag field does not contain A or L.
 *
 */
public class AwacsFormatMapper extends MapReduceBase implements Mapper {
	/**
	 * Raw comma-separated list from "projection.fields"; projectionFields holds its split form and
	 * sets the output column order.
	 */
	String prjFields;
	String[] projectionFields;
	String[] filterTags;
	/**
	 * Bit mask of the DHR tags this job keeps; 0 until configure() runs, so with no "A" or "L" in
	 * "dhr.filter.tag" every record is dropped.
	 */
	long tag = 0;

	@Override
	public void configure(JobConf job) {
		prjFields = job.get("projection.fields");
		projectionFields = prjFields.split(",");
		// Only "A" and "L" set bits; other entries are ignored, and a missing property keeps both.
		filterTags = job.get("dhr.filter.tag", "A,L").split(",");
		for (int k = 0; k < filterTags.length; k++) {
			if (filterTags[k].equals("A")) {
				tag |= 1 << DHRTag.ADS_OCTOPUS.getIndex();
			} else if (filterTags[k].equals("L")) {
				tag |= 1 << DHRTag.LINK_OCTOPUS.getIndex();
			}
		}
	}

	public void map(Object k, Object v, OutputCollector output,
			Reporter reporter) throws IOException {

		ETLKey key = (ETLKey) k; // <bcookie, timestamp>
		ETLValue value = (ETLValue) v;
		Text valueTxt = new Text();

		// Drop the record unless its DHR tag shares at least one bit with the configured mask.
		if (((value.getDhrTag() & tag) == 0)) {// DHR must be tagged with "A"
												// (Ads Octopus) or "L" (Link
												// Octopus)
			return;// remove
		} else {
			// A filter tag of 0 means no flags, so none of the rejection checks below can fire.
			if (value.getFilterTag() > 0) {// FilterTag is not null
				if ((value.getFilterTag() & 1 << FilterTag.INTERNAL_IP
						.getIndex()) != 0) {
					return;// remove
				}
				if ((value.getFilterTag() & 1 << FilterTag.LOG_ERROR
						.getIndex()) != 0) {
					return;// remove
				}
				if ((value.getFilterTag() & 1 << FilterTag.INVALID_BCOOKIE
						.getIndex()) != 0) {
					return;// remove
				}
				if ((value.getFilterTag() & 1 << FilterTag.INVALID_URL
						.getIndex()) != 0) {
					return;// remove
				}
				if ((value.getFilterTag() & 1 << FilterTag.INVALID_EVENT
						.getIndex()) != 0) {
					return;// remove
				}
				// A robot agent is kept only when the job keeps "L" and the record also carries
				// the YWS flag; otherwise it is dropped.
				if ((value.getFilterTag() & 1 << FilterTag.ROBOT_AGENT
						.getIndex()) != 0) {
					// links can have Robot_agent if it is a ywsclick
					if ((tag & 1 << DHRTag.LINK_OCTOPUS.getIndex()) == 0) {// no
																			// L
						return;// remove
					} else { // link, DHR with L tag
						if ((value.getFilterTag() & 1 << FilterTag.YWS
								.getIndex()) == 0) {// no YWS
							return;// remove
						}
					}
				}
			}
		}

		// A missing or empty spaceid drops the record when "A" is kept; with only "L" it survives
		// if pageparams or viewinfo is present.
		if (value.getSimpleFields().get("spaceid") == null
				|| value.getSimpleFields().get("spaceid").toString("UTF-8")
						.length() == 0) {// no or empty spaceid
			if ((tag & 1 << DHRTag.ADS_OCTOPUS.getIndex()) != 0) {
				return;// remove
			}
			if ((tag & 1 << DHRTag.LINK_OCTOPUS.getIndex()) != 0) {// with L
				if ((value.getMapFields().get("pageparams") == null)
						&& (value.getMapListFields().get("viewinfo") == null)) {// no
					// pageparam
					// or
					// viewinfo
					return;// remove
				}
			}
		}

		if (value.getSimpleFields().get("statuscode") != null) {
			String statusCode = value.getSimpleFields().get("statuscode")
					.toString("UTF-8");
			// Only three-character codes are looked at: any 4xx or 5xx is dropped, and a 302 is
			// dropped for "A" unless it is an ad click.
			if (statusCode.length() == 3) {
				if (statusCode.charAt(0) == '4') {
					return;// remove
				} else if (statusCode.charAt(0) == '5') {
					return;// remove
				} else if (statusCode.equals("302")) {
					if ((tag & 1 << DHRTag.ADS_OCTOPUS.getIndex()) != 0) { // event
																			// is
																			// ad
						if ((value.getFilterTag() & 1 << FilterTag.AD_CLICK
								.getIndex()) == 0) { // no pclick
							return;// remove
						}
					}
				}
			}
		}
		String[] projectionFields = AOMapper.expandAll(this.projectionFields, value);
		// project the required fields
		String result = "";

		for (int i = 0; i < projectionFields.length; i++) {

			if (i != 0) {
				result += (char) 1;// field separator
			}

			// bcookie and timestamp come from the key, and every other field comes from the value.
			if (projectionFields[i].equals("bcookie")) {
				result += key.getBcookie().toString("UTF-8");

			} else if (projectionFields[i].equals("timestamp")) {
				result += Long.toString(key.getTimestamp());

			} else {// not bcookie and timestamp
				// The same name is looked up in the simple, map and map-list fields, and whatever
				// is found is appended in that order.
				if (value.getSimpleFields().get(projectionFields[i]) != null) {

					// add type field
					if (projectionFields[i].equals("type")) {
						// With "A" kept, type becomes "c" for an ad click and "p" otherwise; with
						// only "L" it copies the record's own type.
						if ((tag & 1 << DHRTag.ADS_OCTOPUS.getIndex()) != 0) {// Ads
																				// octopus
							if ((value.getFilterTag() & 1 << FilterTag.AD_CLICK
									.getIndex()) != 0) {// pclick
								result += "c";// click
							} else {
								result += "p";// paid event
							}
						} else if ((tag & 1 << DHRTag.LINK_OCTOPUS.getIndex()) != 0) {// Link
																						// event
							if (value.getSimpleFields().get(
									projectionFields[i]) != null) {
								result += value
										.getSimpleFields()
										.get(projectionFields[i])
										.toString("UTF-8");
							}

						}
						// The shared append at the bottom is skipped so type is not written twice.
						continue; // next projection field

					} else if (projectionFields[i].equals("statuscode")) {
						// get rid of statuscode
						continue;
					} else if (projectionFields[i].equals("query_term")) {
						/*
						 * Unless the tag is exactly the Ads Octopus tag, the
						 * query term is always kept. Otherwise it is kept for
						 * a missing or empty referrer, a non-Yahoo referrer, a
						 * *.yahoo.com search referrer without ".bid." or a
						 * shopping.yahoo.com referrer whose refurl has
						 * "search" after the domain.
						 */
						if ((tag & 1 << DHRTag.ADS_OCTOPUS.getIndex()) != (tag | 1 << DHRTag.ADS_OCTOPUS.getIndex())) {

							// This branch runs whenever the mask holds any bit besides the Ads
							// Octopus bit, e.g. "A,L" gives A|L != A, so the query term is kept as
							// is.
							result += value.getSimpleFields()
									.get(projectionFields[i]).toString("UTF-8");
							continue;
						} else {// have referrer ?
							if (value.getSimpleFields().get("referrer") != null) {
								String domain = value.getSimpleFields()
										.get("referrer").toString("UTF-8");
								if (!domain.equals("")) {
									// A referrer with "search." keeps the term when it is not
									// Yahoo, or when it is *.yahoo.com with no ".bid."; any other
									// Yahoo search referrer drops it.
									int searchIndex = domain.indexOf("search.");
									if (searchIndex != -1) { // search. in
																// referrer
										int yahooIndex = domain
												.indexOf(".yahoo.");
										if (yahooIndex == -1) { // no yahoo
																// domain
											result += value
													.getSimpleFields()
													.get(projectionFields[i])
													.toString("UTF-8");
										} else {
											int ydotcomIndex = domain
													.indexOf(".yahoo.com");
											if (ydotcomIndex != -1) { // *.yahoo.com
												int bidIndex = domain
														.indexOf(".bid."); // .bid.
												if (bidIndex == -1) { // no .bid
													result += value
															.getSimpleFields()
															.get(projectionFields[i])
															.toString("UTF-8");
												}
											}
										}
									} else { // search. not in referrer
										int yahooIndex = domain
												.indexOf(".yahoo.");
										if (yahooIndex == -1) { // no yahoo
																// domain
											result += value
													.getSimpleFields()
													.get(projectionFields[i])
													.toString("UTF-8");
										} else {
											if (domain
													.startsWith("shopping.yahoo.com")) {
												if (value.getSimpleFields()
														.get("refurl") != null) {// has
																					// refurl
													String refurl = value
															.getSimpleFields()
															.get("refurl")
															.toString("UTF-8");
													// The refurl is searched for "search" only after the
													// referrer domain, so a match inside the domain
													// itself does not count.
													int domainOffset = refurl
															.indexOf(domain);
													if (domainOffset != -1) { // referrer
																				// domain
																				// in
																				// refurl
														domainOffset += domain
																.length();// skip
																			// past
																			// the
																			// domain
														if (refurl.indexOf(
																"search",
																domainOffset) != -1) {// search
																						// after
																						// the
																						// domain
															result += value
																	.getSimpleFields()
																	.get(projectionFields[i])
																	.toString(
																			"UTF-8");
														}
													}
												}
											}
										}
									}
									// Once a non-empty referrer has been judged, skip the shared
									// append whether or not the term was kept.
									continue;
								}
							}
						}
						// no or empty referrer: keep the query term below
					}
					// Plain simple fields, and query_term with no or empty referrer, end up here.
					result += value.getSimpleFields().get(projectionFields[i])
							.toString("UTF-8");
				}

				if (value.getMapFields().get(projectionFields[i]) != null) {// serialize
																			// map
					result += FieldSerializer
							.serializeMapAwacs(value.getMapFields()
									.get(projectionFields[i]));

				}
				if (value.getMapListFields().get(projectionFields[i]) != null) {// serialize
																				// list
																				// map
					result += FieldSerializer
							.serializeListMapAwacs(value
									.getMapListFields().get(
											projectionFields[i]));
				}
			}
		}
		// One delimited Text line per surviving record, keyed by the incoming ETLKey.
		valueTxt.set(result);
		output.collect(key, valueTxt);
	}
}
