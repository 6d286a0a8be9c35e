/*
 * Describes a polyline map marker whose geometry and drawing style are kept on the Java side and
 * read by rendering code through protected getters. Two lists are kept: segments holds the list
 * passed in by the caller, and mDrawSegments holds clones used for drawing. Width, colour, line
 * type, line mode and depth mode all go to a nested LineMarkerStyle, whose enums expose the
 * integer values through getValue. The texture source is stored as a path plus a resource type,
 * and the two are joined by getTexturePath. clear empties both segment lists and resets the
 * handles, but leaves style and texture settings as they are.
 */
package com.norbetor.android.map.marker;

import android.graphics.Color;

import com.norbetor.android.analysis.navi.FMNaviLineMarker;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 折线
 */
public class FMLineMarker extends FMNode
{
	/**
	 * 折线段
	 */
	private ArrayList<FMSegment> segments = new ArrayList<FMSegment>();
	
	/**
	 * 绘制折线段
	 */
	protected ArrayList<FMSegment> mDrawSegments =  new ArrayList<FMSegment>();
	/**
	 * 线相关属性
	 */
	private LineMarkerStyle lineStyle = new LineMarkerStyle();

	/**
	 * 纹理路径
	 */
	private String texturePath = "pic/line_track.png";
	/**
	 * 纹理类型
	 */
	private TextureResourceType textureResourceType = TextureResourceType.RESOURCE_PIC_ASSETS;
	/**
	 * 仅用于高德，其他忽略该字段
	 */
	protected long[] mHandlesInGaodeMarker = new long[0];
	protected ArrayList<FMNaviLineMarker.Across> acrosses = new ArrayList<>();
	/**
	 * Wraps an existing handle. Segment lists start empty, so clear has nothing to iterate.
	 */
	protected FMLineMarker(long handle)
	{
		this.handle = handle;
		// Both constructors set the same node type value.
		this.nodeType = 2048L;
	}
	
	public FMLineMarker(ArrayList<FMSegment> segments)
	{
		this.nodeType = 2048L;
		// The caller's list is kept by reference, so later changes to it show through getSegments.
		// The draw copies below are separate clones, so those changes never reach them.
		this.segments = segments;
		for (FMSegment ps : segments){
			mDrawSegments.add(ps.clone());
		}
	}

	public void setAcrosses(ArrayList<FMNaviLineMarker.Across> acrosses) {
		this.acrosses = acrosses;
	}
	public ArrayList<FMNaviLineMarker.Across> getAcrosses() {
		return acrosses;
	}
	protected void setHandle(long handle){
		this.handle = handle;
	}
	protected void setLayerHandle(long layerHandle){
		this.layerHandle = layerHandle;
	}
	protected String getTexturePath(){
		// An empty or null path is only logged. The concatenation still runs, so a null path
		// yields the text "null" followed by the suffix.
		if(texturePath == null || "".equals(texturePath)){
			FMLog.le("FMLineMarker#getTexturePath", "can't find texture resource..");
		}
		// With the defaults this returns "pic/line_track.png" followed by the suffix of
		// RESOURCE_PIC_ASSETS.
		return texturePath + textureResourceType.getPathSuffix();
	}

	protected LineMarkerStyle getLineStyle(){
		return lineStyle;
	}
	
	protected ArrayList<FMSegment> getDrawSegments(){
		return mDrawSegments;
	}
	
	protected void setHandlesInGaodeMarker(long[] mHandlesInGaodeMarker) {
		this.mHandlesInGaodeMarker = mHandlesInGaodeMarker;
	}
	
	protected long[] getHandlesInGaodeMarker(){
		return mHandlesInGaodeMarker;
	}
	
	/**
	 * 获取线段
	 * @return
	 */
	public ArrayList<FMSegment> getSegments()
	{
		return this.segments;
	}

	public void setTextureImageFromSdcard(String path){
		// An empty or null path is ignored, and the previous source and type stay in effect.
		if(path == null || path.equals("")){
			return;
		}
		this.textureResourceType = TextureResourceType.RESOURCE_PIC_SDCARD;
		this.texturePath = path;
	}
	public void setTextureImageFromAssets(String path){
		if(path == null || path.equals("")){
			return;
		}
		this.textureResourceType = TextureResourceType.RESOURCE_PIC_ASSETS;
		this.texturePath = path;
	}
	public void setTextureImageFromRes(int resId){
		// Zero is rejected. Any other id is stored as its decimal text in texturePath, and the
		// type tells readers to treat it as a resource id.
		if(resId == 0){
			return;
		}
		this.textureResourceType = TextureResourceType.RESOURCE_PIC_RES;
		this.texturePath = String.valueOf(resId);
	}

	/**
	 * 设置线宽
	 * @param lineWidth
	 */
	public void setLineWidth(float lineWidth)
	{
		lineStyle.setLineWidth(lineWidth);
	}
	
	public float getLineWidth()
	{
		return lineStyle.getLineWidth();
	}

	/**
	 * 设置颜色
	 * @param fillColor
	 */
	public void setLineFillColor(int fillColor)
	{
		lineStyle.setFillColor(fillColor);
	}
	
	public int getLineFillColor(){
		return lineStyle.getFillColor();
	}

	/**
	 * 设置模式
	 * @param type
	 */
	public void setLineType(FMLineType type){
		lineStyle.setLineType(type);
	}
	
	public FMLineType getLineType(){
		return lineStyle.getLineType();
	}
	
	/**
	 * 设置线模式
	 * @param mode
	 */
	public void setLineMode(FMLineMode mode){
		lineStyle.setLineMode(mode);
	}
	
	public FMLineMode getLineMode(){
		return lineStyle.getLineMode();
	}
	
	/**
	 * 设置深度模式 {@link FMLineDepthMode}
	 * @param mode
	 */
	public void setDepthMode(FMLineDepthMode mode){
		lineStyle.setDepthMode(mode);
	}
	
	/**
	 * Unlike the setter, this returns the integer value of the enum, not the enum itself.
	 */
	public int getDepthMode(){
		return lineStyle.getDepthMode();
	}

	/**
	 * 线宽和颜色
	 */
	protected static class LineMarkerStyle{

		/**
		 * Defaults are a width of 2.0, a green fill, the default texture type, plane mode, and
		 * depth testing that lets models hide the line.
		 */
		private float lineWidth = 2.0f;
		private int fillColor = Color.parseColor("#33cc61");
		private FMLineType lineType = FMLineType.FMLINE_TEXTURE_DEFAULT;
		private FMLineMode lineMode = FMLineMode.FMLINE_PLANE;
		private FMLineDepthMode depthMode = FMLineDepthMode.FMLINE_DEPTH_LESS_PASS;

		public LineMarkerStyle(){

		}

		public float getLineWidth() {
			return lineWidth;
		}

		public void setLineWidth(float lineWidth) {
			this.lineWidth = lineWidth;
		}

		public int getFillColor() {
			return fillColor;
		}

		public void setFillColor(int fillColor) {
			this.fillColor = fillColor;
		}

		public FMLineType getLineType() {
			return lineType;
		}

		public void setLineType(FMLineType lineType) {
			this.lineType = lineType;
		}

		public FMLineMode getLineMode() {
			return lineMode;
		}

		public void setLineMode(FMLineMode lineMode) {
			this.lineMode = lineMode;
		}

		/**
		 * These integer getters give the values that rendering code reads. Each one depends on the
		 * matching enum's constructor argument.
		 */
		protected int getFMLineTypeValue(){
			return lineType.getValue();
		}

		protected int getFMLineModeValue(){
			return this.lineMode.getValue();
		}

		public void setDepthMode(FMLineDepthMode depthMode){
			this.depthMode = depthMode;
		}

		protected int getDepthMode(){
			return this.depthMode.getValue();
		}

	}
	
	/**
	 * 线模式
	 *
	 */
    public enum FMLineMode {
    	/**
    	 * Pixel mode is still accepted but marked deprecated.
    	 */
    	@Deprecated
    	FMLINE_PIXEL(0),
    	FMLINE_PLANE(1),
    	FMLINE_CIRCLE(2);

        private int value;

        private FMLineMode(int value) {
            this.value = value;
        }
        
        public int getValue(){
        	return value;
        }
    }
    /**
	 * 线形模式
	 *
	 */
    public enum FMLineType {
        FMLINE_FULL(0),
        FMLINE_DOTTED(1),
        FMLINE_DOTDASH(2),
        FMLINE_CENTER(3),
        FMLINE_DASHED(4),
        FMLINE_DOUBLEDOTDASH(5),
        FMLINE_TRIDOTDASH(6),
		/**
		 * The two texture types use the image from getTexturePath, while values 0 to 6 are dash
		 * patterns.
		 */
		FMLINE_TEXTURE(7),
		FMLINE_TEXTURE_DEFAULT(8);

        private int value;

        private FMLineType(int value) {
            this.value = value;
        }
        
        public int getValue(){
        	return value;
        }
    }
    /**
     * line marker深度
	 */
    public enum FMLineDepthMode{
		/**模型遮挡圆点*/
		FMLINE_DEPTH_LESS_PASS(0),
		/**圆点永久显示*/
		FMLINE_DEPTH_ALAWYS_PASS(1);
		private int value;
		
		private FMLineDepthMode(int value){
			this.value = value;
		}
		
		public int getValue(){
			return value;
		}
	}

	/**
	 * Each segment is cleared before its list is emptied, in both the source list and the clone
	 * list. Because segments is the caller's list, clear also empties the caller's copy.
	 */
	public void clear(){
		for (FMSegment seg : segments){
			seg.clear();
		}
		segments.clear();

		for (FMSegment seg : mDrawSegments){
			seg.clear();
		}
		mDrawSegments.clear();
		// Resets to an empty array rather than null, so getHandlesInGaodeMarker never returns null
		// after clear.
		mHandlesInGaodeMarker = new long[0];
		// Handle 0 marks the marker as no longer bound. layerHandle is left unchanged.
		handle = 0;
	}
}
