/*
 * Returns the substring of the first field from an optional start (second field, default 0) to an
 * optional end (third field, default and cap the string's length).
 */
package com.yahoo.ccdi.fetl.pig.udf;

import java.io.IOException;

import org.apache.pig.EvalFunc;
import org.apache.pig.data.DataType;
import org.apache.pig.data.Tuple;
import org.apache.pig.impl.logicalLayer.schema.Schema;
import org.apache.pig.impl.util.WrappedIOException;

public class SubString extends EvalFunc<String> 
{
  @Override
  public String exec(Tuple input) throws IOException 
  {
        try{
		int begin_index = 0, end_index = 0;
		int total_params = 0;
		if (input != null && input.size() > 0 )
			total_params = input.size();
                if (total_params > 0){
      		  String input_string;
		  input_string = (String) input.get(0);
		  int string_length = input_string.length();
		  end_index = string_length;
		  if (total_params > 1){
			Integer offset = (Integer) input.get(1);
			begin_index = offset;
		  	if (total_params > 2){
				offset = (Integer) input.get(2);
				// Only the end is clamped. A negative begin, or one past the end, makes substring
				// throw, and the catch rethrows that as an IOException. Example: ("hello", 1, 99)
				// gives "ello".
				end_index = offset;
				if ( end_index > string_length ) 
					end_index=string_length;
		  	}
		}
		String output_string = input_string.substring(begin_index, end_index);
		return output_string;
	 } else {
		String output_string = new String("");
		return output_string;
         }

        }catch(Exception e){
            throw WrappedIOException.wrap("Caught exception processing input row", e);
        }
  }

 public Schema outputSchema(Schema input) 
 {
        try{
            Schema atomSchema = new Schema(new Schema.FieldSchema("substring", DataType.CHARARRAY));
            return atomSchema;
        } catch (Exception e){
                return null;
        }
  }
}
