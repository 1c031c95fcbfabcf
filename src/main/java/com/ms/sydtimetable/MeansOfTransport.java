/*
 * Holds one transport service's descriptive fields as fifteen strings, each with a getter and a
 * setter, and lets the object pass between Android components as a Parcelable. writeToParcel
 * writes every field in a fixed order. The Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.ms.sydtimetable;

import android.os.Parcel;
import android.os.Parcelable;

public class MeansOfTransport implements Parcelable {
	String name;
	String shortname;
	String symbol;
	private String type;
	String motType;
	String productName;
	String destination;
	String network;
	String TTB;
	String STT;
	String ROP;
	String destID;
	String spTr;
	String tC;
	private String productId;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getShortname() {
		return shortname;
	}
	public void setShortname(String shortname) {
		this.shortname = shortname;
	}
	public String getSymbol() {
		return symbol;
	}
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getMotType() {
		return motType;
	}
	public void setMotType(String motType) {
		this.motType = motType;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getDestination() {
		return destination;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public String getNetwork() {
		return network;
	}
	public void setNetwork(String network) {
		this.network = network;
	}
	public String getTTB() {
		return TTB;
	}
	public void setTTB(String tTB) {
		TTB = tTB;
	}
	public String getSTT() {
		return STT;
	}
	public void setSTT(String sTT) {
		STT = sTT;
	}
	public String getROP() {
		return ROP;
	}
	public void setROP(String rOP) {
		ROP = rOP;
	}
	public String getDestID() {
		return destID;
	}
	public void setDestID(String destID) {
		this.destID = destID;
	}
	public String getSpTr() {
		return spTr;
	}
	public void setSpTr(String spTr) {
		this.spTr = spTr;
	}
	public String gettC() {
		return tC;
	}
	public void settC(String tC) {
		this.tC = tC;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
	 * reordering a field in one place without the other shifts every later value into the wrong
	 * field.
	 */
	protected MeansOfTransport(Parcel in) {
		name = in.readString();
		shortname = in.readString();
		symbol = in.readString();
		type = in.readString();
		motType = in.readString();
		productName = in.readString();
		destination = in.readString();
		network = in.readString();
		TTB = in.readString();
		STT = in.readString();
		ROP = in.readString();
		destID = in.readString();
		spTr = in.readString();
		tC = in.readString();
		productId = in.readString();
	}

	/**
	 * Empty instance, to be filled through the setters.
	 */
	public MeansOfTransport() {

	}

	@Override
	public int describeContents() {
		// No field holds a file descriptor, so no special contents are flagged.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any null field is written and read back as null, since writeString and readString both
		// handle it.
		dest.writeString(name);
		dest.writeString(shortname);
		dest.writeString(symbol);
		dest.writeString(type);
		dest.writeString(motType);
		dest.writeString(productName);
		dest.writeString(destination);
		dest.writeString(network);
		dest.writeString(TTB);
		dest.writeString(STT);
		dest.writeString(ROP);
		dest.writeString(destID);
		dest.writeString(spTr);
		dest.writeString(tC);
		dest.writeString(productId);
	}

	/**
	 * Required by the Parcelable contract: the platform finds this static field by name to rebuild
	 * instances, and newArray only allocates an empty array.
	 */
	public static final Parcelable.Creator<MeansOfTransport> CREATOR = new Parcelable.Creator<MeansOfTransport>() {
		@Override
		public MeansOfTransport createFromParcel(Parcel in) {
			return new MeansOfTransport(in);
		}

		@Override
		public MeansOfTransport[] newArray(int size) {
			return new MeansOfTransport[size];
		}
	};

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
}
