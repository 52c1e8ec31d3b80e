package com.melvitra.kcwc.view.badgeview;

import android.graphics.PointF;

import java.util.List;

/**
 * 几何信息计算
 */

public class BadgeGeometry {

  public static final double TWO_PI = 2 * Math.PI;

  /**
   * 偏移角度计算
   *
   * @param angle       基准角度（可能是锐角、直角、钝角）
   * @param quadrant    所属象限
   * @return 偏移后的角度
   */
  public static double offsetAngle(double angle,int quadrant){
    // A negative angle is shifted by a quarter turn before the quadrant offset. For example,
    // offsetAngle(0.3, 3) returns 0.3 + PI.
    if(angle < 0){
      angle += Math.PI / 2.0;
    }
    return angle + (quadrant - 1) * (Math.PI / 2.0);
  }

  /**
   * 弧度转换为角度  2*Math.PI 等于360°
   *
   * @param radians   弧度
   */
  public static double toDegrees(double radians){
    // For example, PI gives 180.
    return (radians / TWO_PI) * 360;
  }

  /**
   * 计算象限
   * @param p1    第一个坐标点
   * @param p2    第二个坐标点
   * @return      返回象限，无法判断时返回-1
   */
  public static int getQuadrant(PointF p1,PointF p2){
    // Quadrants use screen coordinates, where y grows downward. The result is -1 whenever the x or
    // y values are equal.
    if(p1.x > p2.x){
      if(p1.y > p2.y){
        return 4;
      }else if(p1.y < p2.y){
        return 1;
      }
    }else if(p1.x < p2.x){
      if(p1.y > p2.y){
        return 3;
      }else if(p1.y < p2.y){
        return 2;
      }
    }
    return -1;
  }

  public static float distance(PointF p1,PointF p2){
    return (float)Math.sqrt(Math.pow(p1.x - p2.x,2) + Math.pow(p1.y - p2.y,2));
  }

  /**
   * 计算出对称点的像素
   *
   * @param relative    中心点
   * @param length      到中心点的距离
   * @param diagonalK   斜率，为空时沿水平方向
   * @param relatives   结果列表
   */
  public static void addSymmetricPoints(PointF relative,float length,Double diagonalK,List<PointF> relatives){
    float start_V = length;
    float start_H = 0f;
    if(diagonalK != null){
      // The two points lie at plus and minus length along the slope's direction. A null slope
      // gives (x+length, y) and (x-length, y).
      float offsetAngle = (float)Math.atan(diagonalK);
      start_V = (float)(Math.cos(offsetAngle) * length);
      start_H = (float)(Math.sin(offsetAngle) * length);
    }

    relatives.add(new PointF(relative.x + start_V,relative.y + start_H));
    relatives.add(new PointF(relative.x - start_V,relative.y - start_H));
  }
}
