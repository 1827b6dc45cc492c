/*
 * Reads and writes a tagged-field parcel layout. Each field starts with an int header: its low 16
 * bits are the field id, and its high 16 bits are the data size, or all ones when the size follows
 * as a separate int. Writers either know the size up front (writeHeaderWithSize) or reserve a size
 * slot and patch it after writing (beginVariableHeader, finishVariableHeader). Readers take the
 * header, get its size through readSize, then either check an exact width or jump to the field's
 * end. A whole object is framed by a header with the object id, which readHeader checks.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SafeParcelUtils
{
	/**
	 * Unchecked exception for malformed parcels. The parcel's current position and total size are
	 * appended to the message.
	 */
	public static class SafeParcelException extends RuntimeException 
	{
		  public SafeParcelException(String message, android.os.Parcel parcel)
		  {
		    super(new StringBuilder(PathBuilder.lengthPlus(message, 41)).append(message).append(" Parcel: pos=").append(parcel.dataPosition()).append(" size=").append(parcel.dataSize()).toString());
		  }
	}
	
	
	
	
    /**
     * Reads an object header and returns the absolute end position of the object. The parcel is
     * left just after the header, and after the size int in the long form.
     */
    public static int readHeader(Parcel parcel)
    {
        int i = parcel.readInt();
        int j = readSize(parcel, i);
        int k = parcel.dataPosition();
        // Checked after the size is read, so the long-form size int has already been consumed.
        if((0xffff & i) != 20293)
        {
            String s = String.valueOf(Integer.toHexString(i));
            throw new SafeParcelException((new StringBuilder(String.valueOf(s).length() + 23)).append("Expected object header. Got 0x").append(s).toString(), parcel);
        }
        int l = k + j;
        // l < k catches int overflow from a huge size, and l past dataSize catches a size larger
        // than the data. Example: start 8 with size 0x7ffffffc wraps negative and is rejected.
        if(l < k || l > parcel.dataSize())
        {
            throw new SafeParcelException((new StringBuilder(54)).append("Size read is invalid start=").append(k).append(" end=").append(l).toString(), parcel);
        } else
        {
            return l;
        }
    }
    
    
    /**
     * Starts an object whose size is patched in later. Pass the returned position to
     * finishObjectHeader after all fields are written.
     */
    public static int beginObjectHeader(Parcel parcel)
    {
        // 20293 is the object header id checked by readHeader
        return beginVariableHeader(parcel, 20293);
    }
    

    /**
     * A size of 0 marks a null field. After readBundle the position is set to start plus size, so
     * the next header is read from its true place whatever readBundle consumed.
     */
    public static Bundle createBundle(Parcel parcel, int i)
    {
        int j = readSize(parcel, i);
        int k = parcel.dataPosition();
        if(j == 0)
            return null;
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(k + j);
        return bundle;
    }

   
    
    /**
     * Same rules as createBundle: size 0 gives null, and the position is set to the field's end
     * after the creator reads the nested object.
     */
    public static <T extends Parcelable> T createParcelable(Parcel parcel, int i, android.os.Parcelable.Creator<T> creator)
    {
        int j = readSize(parcel, i);
        int k = parcel.dataPosition();
        if(j == 0)
            return null;
        Parcelable parcelable = (Parcelable)creator.createFromParcel(parcel);
        parcel.setDataPosition(k + j);
        return (T) parcelable;
    }
    
    

    public static void writeFloat(Parcel parcel, int i, float f)
    {
        writeHeaderWithSize(parcel, i, 4);
        parcel.writeFloat(f);
    }
    
    
    
    public static void writeInt(Parcel parcel, int i, int j)
    {
        writeHeaderWithSize(parcel, i, 4);
        parcel.writeInt(j);
    }



    public static void writeLong(Parcel parcel, int i, long l)
    {
        writeHeaderWithSize(parcel, i, 8);
        parcel.writeLong(l);
    }
    
    
    
    /**
     * For a null value, flag chooses between writing a zero-size header, which readers turn back
     * into null, and writing nothing, so the reader keeps its default. The other nullable writers
     * follow the same rule.
     */
    public static void writeBundle(Parcel parcel, int i, Bundle bundle, boolean flag)
    {
        if(bundle == null)
        {
            if(flag)
                writeHeaderWithSize(parcel, i, 0);
            return;
        } else
        {
            int j = beginVariableHeader(parcel, i);
            parcel.writeBundle(bundle);
            finishVariableHeader(parcel, j);
            return;
        }
    }
    
    
    
    
    public static void writeBinder(Parcel parcel, int i, IBinder ibinder, boolean flag)
    {
        if(ibinder == null)
        {
            if(flag)
                writeHeaderWithSize(parcel, i, 0);
            return;
        } else
        {
            int j = beginVariableHeader(parcel, i);
            parcel.writeStrongBinder(ibinder);
            finishVariableHeader(parcel, j);
            return;
        }
    }

    
    
    
    
    /**
     * j is passed as the flags argument to writeToParcel.
     */
    public static void writeParcelable(Parcel parcel, int i, Parcelable parcelable, int j, boolean flag)
    {
        if(parcelable == null)
        {
            if(flag)
                writeHeaderWithSize(parcel, i, 0);
        } else
        {
            int l = beginVariableHeader(parcel, i);
            parcelable.writeToParcel(parcel, j);
            finishVariableHeader(parcel, l);
        }
    }
    
    

    public static void writeBooleanObject(Parcel parcel, int i, Boolean boolean1, boolean flag)
    {
        if(boolean1 == null)
        {
            if(flag)
                writeHeaderWithSize(parcel, i, 0);
            return;
        } else
        {
            writeHeaderWithSize(parcel, i, 4);
            // Booleans are stored as a 4-byte int, 1 or 0, to match readBoolean and
            // readBooleanObject.
            parcel.writeInt(boolean1.booleanValue() ? 1 : 0);
            return;
        }
    }
    
    
    
    
    public static void writeDoubleObject(Parcel parcel, int i, Double double1, boolean flag)
    {
        if(double1 == null)
        {
            if(flag)
                writeHeaderWithSize(parcel, i, 0);
            return;
        } else
        {
            writeHeaderWithSize(parcel, i, 8);
            parcel.writeDouble(double1);
            return;
        }
    }
    
    

    public static void writeFloatObject(Parcel parcel, int i, Float float1, boolean flag)
    {
        if(float1 == null)
        {
            if(flag)
                writeHeaderWithSize(parcel, i, 0);
            return;
        } else
        {
            writeHeaderWithSize(parcel, i, 4);
            parcel.writeFloat(float1);
            return;
        }
    }
    
    

    public static void writeLongObject(Parcel parcel, int i, Long long1, boolean flag)
    {
        if(long1 == null)
        {
            if(flag)
                writeHeaderWithSize(parcel, i, 0);
            return;
        } else
        {
            writeHeaderWithSize(parcel, i, 8);
            parcel.writeLong(long1.longValue());
            return;
        }
    }
    
    

    public static void writeString(Parcel parcel, int i, String s, boolean flag)
    {
        if(s == null)
        {
            if(flag)
                writeHeaderWithSize(parcel, i, 0);
            return;
        } else
        {
            int j = beginVariableHeader(parcel, i);
            parcel.writeString(s);
            finishVariableHeader(parcel, j);
            return;
        }
    }
    
    
    
    public static void writeStringList(Parcel parcel, int i, List<String> list, boolean flag)
    {
        if(list == null)
        {
            if(flag)
                writeHeaderWithSize(parcel, i, 0);
            return;
        } else
        {
            int j = beginVariableHeader(parcel, i);
            parcel.writeStringList(list);
            finishVariableHeader(parcel, j);
            return;
        }
    }
    
    

    public static void writeBoolean(Parcel parcel, int i, boolean flag)
    {
        writeHeaderWithSize(parcel, i, 4);
        parcel.writeInt(flag ? 1 : 0);
    }
    
    
    
    /**
     * Layout: variable header, element count, then for each element either 0 for null or the
     * item's byte size followed by its data.
     */
    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int i, T at[], int j, boolean flag)
    {
        if(at == null)
        {
            if(flag)
                writeHeaderWithSize(parcel, i, 0);
            return;
        }
        int i1 = beginVariableHeader(parcel, i);
        int j1 = at.length;
        parcel.writeInt(j1);
        for(int k1 = 0; k1 < j1; k1++)
        {
            Parcelable parcelable = at[k1];
            if(parcelable == null)
            {
                // A 0 in the size slot stands for a null element.
                parcel.writeInt(0);
            } else
            {
                writeParcelableItem(parcel, parcelable, j);
            }
        }

        finishVariableHeader(parcel, i1);
    }
    

    // Writes a presence marker, then the item, then patches the item's size into the marker slot
    private static <T extends Parcelable> void writeParcelableItem(Parcel parcel, T parcelable, int flags)
    {
        int i2 = parcel.dataPosition();
        parcel.writeInt(1);
        int j2 = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int k2 = parcel.dataPosition();
        parcel.setDataPosition(i2);
        parcel.writeInt(k2 - j2);
        parcel.setDataPosition(k2);
    }


    /**
     * Size 0 gives null. After readString the position moves to the field's end.
     */
    public static String createString(Parcel parcel, int i)
    {
        int j = readSize(parcel, i);
        int k = parcel.dataPosition();
        if(j == 0)
            return null;
        String s = parcel.readString();
        parcel.setDataPosition(k + j);
        return s;
    }
    
    

    /**
     * Reads the size from header i and throws unless it equals j; used for fixed-width fields.
     */
    private static void enforceSize(Parcel parcel, int i, int j)
    {
        int k = readSize(parcel, i);
        if(k != j)
        {
            String s = Integer.toHexString(k);
            throw new SafeParcelException((new StringBuilder(PathBuilder.lengthPlus(s, 46))).append("Expected size ").append(j).append(" got ").append(k).append(" (0x").append(s).append(")").toString(), parcel);
        } else
        {
            return;
        }
    }
    
    
    
    
    /**
     * Same element layout as writeParcelableArray.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int i, List<T> list, boolean flag)
    {
        if(list == null)
        {
            if(flag)
                writeHeaderWithSize(parcel, i, 0);
        } else
        {
            int j = beginVariableHeader(parcel, i);
            int k = list.size();
            parcel.writeInt(k);
            for(int l = 0; l < k; l++)
            {
                Parcelable parcelable = list.get(l);
                if(parcelable == null)
                {
                    parcel.writeInt(0);
                } else
                {
                    // Elements here are always written with flags 0.
                    writeParcelableItem(parcel, parcelable, 0);
                }
            }

            finishVariableHeader(parcel, j);
        }
    }
    
    
    
    /**
     * Size 0 gives null. Otherwise the array is read through createTypedArray and the position
     * moves to the field's end.
     */
    public static <T> T[] createTypedArray(Parcel parcel, int i, android.os.Parcelable.Creator<T> creator)
    {
        int j = readSize(parcel, i);
        int k = parcel.dataPosition();
        if(j == 0)
        {
            return null;
        } else
        {
            Object aobj[] = parcel.createTypedArray(creator);
            parcel.setDataPosition(k + j);
            return (T[]) aobj;
        }
    }
 
 

    /**
     * Called after the last field. The parcel must sit exactly at the end returned by readHeader,
     * or this throws.
     */
    public static void enforceNoOverread(Parcel parcel, int i)
    {
        if(parcel.dataPosition() != i)
        {
            throw new SafeParcelException((new StringBuilder(37)).append("Overread allowed size end=").append(i).toString(), parcel);
        } else
        {
            return;
        }
    }
    
    
    

    /**
     * Writes a header when the size is known before the data.
     */
    private static void writeHeaderWithSize(Parcel parcel, int i, int j)
    {
        // A size of 65535 shifted into the high half would equal the all-ones marker, and larger
        // sizes do not fit, so the long form writes the marker and then the size as its own int.
        if(j >= 65535)
        {
            parcel.writeInt(i | 0xffff0000);
            parcel.writeInt(j);
            return;
        } else
        {
            // Short form example: id 2 with size 4 gives header 0x00040002.
            parcel.writeInt(i | j << 16);
            return;
        }
    }
    
    

    /**
     * Size 0 gives null. Otherwise the list is read through createStringArrayList and the position
     * moves to the field's end.
     */
    public static ArrayList<String> createStringList(Parcel parcel, int i)
    {
        int j = readSize(parcel, i);
        int k = parcel.dataPosition();
        if(j == 0)
        {
            return null;
        } else
        {
            ArrayList<String> arraylist = parcel.createStringArrayList();
            parcel.setDataPosition(k + j);
            return arraylist;
        }
    }
    

    /**
     * Same check as enforceSize, for a size that has already been read from the header.
     */
    private static void enforceSizeInternal(Parcel parcel, int i, int j)
    {
        if(i != j)
        {
            String s = Integer.toHexString(i);
            throw new SafeParcelException((new StringBuilder(PathBuilder.lengthPlus(s, 46))).append("Expected size ").append(j).append(" got ").append(i).append(" (0x").append(s).append(")").toString(), parcel);
        } else
        {
            return;
        }
    }
    

    /**
     * Closes an object begun with beginObjectHeader by patching its size slot.
     */
    public static void finishObjectHeader(Parcel parcel, int i)
    {
        finishVariableHeader(parcel, i);
    }
    

    /**
     * Requires size 4; any nonzero int reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int i)
    {
        enforceSize(parcel, i, 4);
        return parcel.readInt() != 0;
    }
    
    
    

    /**
     * Nullable readers: size 0 means null, and any other size must match the type's width exactly.
     */
    public static Boolean readBooleanObject(Parcel parcel, int i)
    {
        int j = readSize(parcel, i);
        if(j == 0)
            return null;
        enforceSizeInternal(parcel, j, 4);
        return parcel.readInt() != 0;
    }
    
    
    
    public static Double readDoubleObject(Parcel parcel, int i)
    {
        int j = readSize(parcel, i);
        if(j == 0)
            return null;
        enforceSizeInternal(parcel, j, 8);
        return parcel.readDouble();
    }
    
    
    
    public static Float readFloatObject(Parcel parcel, int i)
    {
        int j = readSize(parcel, i);
        if(j == 0)
            return null;
        enforceSizeInternal(parcel, j, 4);
        return parcel.readFloat();
    }
    
    
    

    public static float readFloat(Parcel parcel, int i)
    {
        enforceSize(parcel, i, 4);
        return parcel.readFloat();
    }
    
    
    
    
    /**
     * Size 0 gives null. After readStrongBinder the position moves to the field's end.
     */
    public static IBinder readBinder(Parcel parcel, int i)
    {
        int j = readSize(parcel, i);
        int k = parcel.dataPosition();
        if(j == 0)
            return null;
        IBinder ibinder = parcel.readStrongBinder();
        parcel.setDataPosition(k + j);
        return ibinder;
    }
    
    
    
    public static int readInt(Parcel parcel, int i)
    {
        enforceSize(parcel, i, 4);
        return parcel.readInt();
    }
    
    
    
    /**
     * Writes a long-form header with a placeholder size of 0. Returns the position where the data
     * begins, which finishVariableHeader needs.
     */
    private static int beginVariableHeader(Parcel parcel, int i) 
    {
        parcel.writeInt(i | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
    
    
    
    
    
    public static Long readLongObject(Parcel parcel, int i)
    {
        int j = readSize(parcel, i);
        if(j == 0)
            return null;
        enforceSizeInternal(parcel, j, 8);
        return parcel.readLong();
    }
    
    

    public static long readLong(Parcel parcel, int i)
    {
        enforceSize(parcel, i, 8);
        return parcel.readLong();
    }
    
    
    
    
    /**
     * The short form takes the high 16 bits from i, while the long form consumes the next int.
     * Call it once per header, right after the header is read.
     */
    public static int readSize(Parcel parcel, int i)
    {
        // an all-ones high half means the size follows as a separate int
        if((i & 0xffff0000) != (0xffff0000))
            return i >> 16 & 0xffff;
        else
            return parcel.readInt();
    }
    
    
    
    
    
    

    /**
     * Skips by the size, counted from after the header and after any long-form size int that
     * readSize consumed.
     */
    public static void skipField(Parcel parcel, int i)
    {
        int j = readSize(parcel, i);
        parcel.setDataPosition(j + parcel.dataPosition());
    }
    
    
    
    
    
    

    /**
     * i is the data start returned by beginVariableHeader, and the size slot is the 4 bytes before
     * it. Example: header at 100, slot at 104, data from 108 to 140, so 32 is written at 104 and
     * the position returns to 140.
     */
    private static void finishVariableHeader(Parcel parcel, int i)
    {
        int j = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(j - i);
        parcel.setDataPosition(j);
    }
}
