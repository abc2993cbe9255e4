/*
 * Renders each ETLKey/ETLValue record as a readable text pair. The key text holds the bcookie and
 * timestamp, and the value text holds the three tags followed by fields. setup reads
 * projection.fields and projection.bcookie once per task. map then skips records of other bcookies
 * and prints either all fields or only the listed ones.
 */
package com.yahoo.ccdi.fetl.mapred;

import com.yahoo.ccdi.fetl.ETLKey;
import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.ccdi.fetl.util.FieldSerializer;

import java.io.IOException;
import java.util.HashSet;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class AnalysisMapper extends Mapper<ETLKey, ETLValue, Text, Text> {

	
	String prjFields;
	String prjBcookie;
	String[] projectionFields;
	
	boolean isAll = false;
		
	HashSet<String> projFieldSet = new HashSet<String>();
	
	public boolean isProjectionField(String field) {
		if (isAll) {
    		return true;
    	}
		if (projFieldSet.contains(field)) {
			return true;
		}
		return false;
	}
	
	protected void setup(Context context) throws IOException, InterruptedException {

		prjFields = context.getConfiguration().get("projection.fields");
		// Without projection.fields every field is printed. The literal value all is not special
		// here and is looked up as a field name.
		if (prjFields == null) {
			isAll = true;
		} else {
			projectionFields = prjFields.split(",");
			for (int i = 0; i < projectionFields.length; i++) {
				projFieldSet.add(projectionFields[i]);
			}
		}
		prjBcookie = context.getConfiguration().get("projection.bcookie");
		// An empty prjBcookie turns off the bcookie filter in map.
		if (prjBcookie == null) {
			prjBcookie = "";
		}
	}
	
	@Override
	public void map(ETLKey key, ETLValue value, Context context)
			throws IOException, InterruptedException {
		if(!prjBcookie.isEmpty()&&!prjBcookie.equals(key.getBcookie().toString("UTF-8")))
			return;
		String keyStr = "Bcookie = " + key.getBcookie().toString("UTF-8") + ", "
					+ "TimeStamp = " + key.getTimestamp() + ", ";
		String valStr = "DhrTag = " + value.getDhrTag() + ", "
					+ "FilterTag = " + value.getFilterTag() + ", "
					+ "TransformErrorTag = " + value.getTransformErrorTag() + ", ";
		if (isAll) {
			valStr += FieldSerializer.mapToString(value.getSimpleFields());
			valStr += ", " + FieldSerializer.mapOfMapToString(value.getMapFields()); 
			valStr += ", " + FieldSerializer.listMapToString(value.getMapListFields());
		} else {
			// Each name is looked up in the simple, then the map, then the list-map fields, and is
			// printed from the first one that holds it. A name found in none still gets its
			// separator, so fields a,x,c give a = 1, , c = 3.
			for (int i = 0; i < projectionFields.length; i++) {
				if (i != 0) {
					valStr += ", ";
				}
				if (value.getSimpleFields().get(projectionFields[i]) != null) {
					valStr += projectionFields[i] + " = " + 
						value.getSimpleFields().get(projectionFields[i]).toString("UTF-8");
				} else if (value.getMapFields().get(projectionFields[i]) != null) {
					valStr += projectionFields[i] + " = " + 
					FieldSerializer.serializeMap(value.getMapFields().get(projectionFields[i]));
				} else if (value.getMapListFields().get(projectionFields[i]) != null) {
					valStr += projectionFields[i] + " = " +
					FieldSerializer.serializeListMap(value.getMapListFields().get(projectionFields[i]));
				}
			}
		}
		context.write(new Text(keyStr), new Text(valStr));
	}

}
