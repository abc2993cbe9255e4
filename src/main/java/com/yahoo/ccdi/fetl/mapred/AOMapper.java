package com.yahoo.ccdi.fetl.mapred;

import com.yahoo.ccdi.fetl.ETLKey;
import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.ccdi.fetl.base.DHRTag;
import com.yahoo.ccdi.fetl.base.FilterTag;
import com.yahoo.ccdi.fetl.util.FieldSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.MapReduceBase;
import org.apache.hadoop.mapred.Mapper;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reporter;

public class AOMapper extends MapReduceBase implements Mapper {

	long dhrTag = 1 << DHRTag.ADS_OCTOPUS.getIndex();
	
	String [] projectionFields;
	
	public AOMapper() {
		
	}
	
	public void configure(JobConf job) {
		String prjFields = job.get("projection.fields");
		projectionFields = prjFields.split(",");
	}
	
	/**
	 * "all" stands for the record's own fields: bcookie, timestamp, then its simple, map and
	 * list-map fields; any other list is returned as it is.
	 */
	static String[] expandAll(String[] fields, ETLValue value) {
		if (fields.length != 1 || !fields[0].equals("all")) {
			return fields;
		}
		ArrayList<String> names = new ArrayList<String>(Arrays.asList("bcookie", "timestamp"));
		names.addAll(value.getSimpleFields().keySet());
		names.addAll(value.getMapFields().keySet());
		names.addAll(value.getMapListFields().keySet());
		return names.toArray(new String[names.size()]);
	}
	
	public void map(Object k, Object v, OutputCollector output,
			Reporter reporter) throws IOException {
		ETLKey key = (ETLKey) k;
		ETLValue value = (ETLValue) v;
		Text valueTxt = new Text();
		
		if ((value.getDhrTag() & dhrTag) == 0) {

	    	return;

		}
		
		if (value.getFilterTag() > 0) {
	    	if ((value.getFilterTag() & (1 << FilterTag.ROBOT_AGENT.getIndex())) != 0) {
	    		return;
	    	}
	    	if ((value.getFilterTag() & (1 << FilterTag.INTERNAL_IP.getIndex())) != 0) {
	    		return;
	    	}
	    	if ((value.getFilterTag() & (1 << FilterTag.LOG_ERROR.getIndex())) != 0) {
	    		return;
	    	}
	    	if ((value.getFilterTag() & (1 << FilterTag.INVALID_BCOOKIE.getIndex())) != 0) {
	    		return;
	    	}
	    	if ((value.getFilterTag() & (1 << FilterTag.INVALID_URL.getIndex())) != 0) {
	    		return;
	    	}
	    	if ((value.getFilterTag() & (1 << FilterTag.INVALID_EVENT.getIndex())) != 0) {
    		return;
	    	}
		}
		
		//filter out spaceid is null row
		if (value.getSimpleFields().get("spaceid") == null || value.getSimpleFields().get("spaceid").toString("UTF-8").length() == 0) {
			return;
		}
	
		//drop 4xx and 5xx responses, and 302 responses that are not ad clicks
		if (value.getSimpleFields().get("statuscode") != null) {
			String statusCode = value.getSimpleFields().get("statuscode").toString("UTF-8");
			if (statusCode.length() == 3) {
			if (statusCode.charAt(0) == '4') {
	    		return;
	    	}
			if (statusCode.charAt(0) == '5') {
	    		return;
	    	}
			if (statusCode.equals("302")) {
	    		if ((value.getFilterTag() & (1 << FilterTag.AD_CLICK.getIndex())) == 0) {
	    			return;
	    		}
	    	}
	    	}
		}
		

		String[] projectionFields = expandAll(this.projectionFields, value);
		String result = "";
		for (int i = 0; i < projectionFields.length; i++) {
			if (i != 0) {
				result += '\u0001';
			}
			if (projectionFields[i].equals("bcookie")) {
				result += key.getBcookie().toString("UTF-8");
			} else if (projectionFields[i].equals("timestamp")) {
				result += Long.toString(key.getTimestamp());
			} else {
				if (value.getSimpleFields().get(projectionFields[i]) != null) {
					if (projectionFields[i].equals("type")) {
						if ((value.getFilterTag() & (1 << FilterTag.AD_CLICK.getIndex())) != 0) {
							result += 'c';
						} else {
							result += 'p';
						}
						continue;
					}
					//the status code is not written out; error statuses are already removed above
					if (projectionFields[i].equals("statuscode")) {
						continue;
					}
					if (projectionFields[i].equals("query_term")) {
						if (value.getSimpleFields().get("referrer") != null) {
							String domain = value.getSimpleFields().get("referrer").toString("UTF-8");
							if (!domain.equals("")) {
								int searchIndex = domain.indexOf("search.");
								if (searchIndex != -1) {
									int yahooIndex = domain.indexOf(".yahoo.");
									if (yahooIndex == -1) {
										result += value.getSimpleFields().get(projectionFields[i]).toString("UTF-8");
										continue;
									}
									int ydotcomIndex = domain.indexOf(".yahoo.com");
									if (ydotcomIndex != -1) {
										int bidIndex = domain.indexOf(".bid.");
										if (bidIndex == -1) {
											result += value.getSimpleFields().get(projectionFields[i]).toString("UTF-8");
										}
									}
									continue;
								} else {
									int yahooIndex = domain.indexOf(".yahoo.");
									if (yahooIndex == -1) {
										result += value.getSimpleFields().get(projectionFields[i]).toString("UTF-8");
										continue;
									} else {								
										if (domain.startsWith("shopping.yahoo.com")) {
											if (value.getSimpleFields().get("refurl") != null) {
												String refurl = value.getSimpleFields().get("refurl").toString("UTF-8");
												int domainOffset = refurl.indexOf(domain);
												if (domainOffset != -1) {
													domainOffset += domain.length();
													if (refurl.indexOf("search", domainOffset) != -1) {
														result += value.getSimpleFields().get(projectionFields[i]).toString("UTF-8");
													}
												}
											}
										}
									}
								}
								continue;
							}
						}
					}
					result += value.getSimpleFields().get(projectionFields[i]).toString("UTF-8");
				}
				if (value.getMapFields().get(projectionFields[i]) != null) {
					result += FieldSerializer.serializeMapAwacs(value.getMapFields().get(projectionFields[i]));
				}
				if (value.getMapListFields().get(projectionFields[i]) != null) {
					result += FieldSerializer.serializeListMapAwacs(value.getMapListFields().get(projectionFields[i]));
				}
			}
		}
		
		valueTxt.set(result);
		
		output.collect(key, valueTxt);
	}

}
