/*
 * Handles stick-calibration clicks in CustomKeyEventActivity. A center button converts the
 * position in GamepadOverlay's static center fields with BaseActivityProxy.toDpX, stores it in
 * KeyMapConfig's left or right center, and shows it. The matching radius button measures from that
 * stored center to the current position, so a center must be captured before its radius. ID 19
 * resets the controller and the gamepad view.
 */
package com.torbeRel.adapt.activity;

import android.view.View;
import android.widget.Toast;

import com.torbeRel.device.GamepadOverlay;
import com.torbeRel.keymap.KeyMapConfig;

class KeyEventClickListener implements View.OnClickListener
{
	final CustomKeyEventActivity activity;
	
	KeyEventClickListener(CustomKeyEventActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case 19:
		{
			activity.deviceController.reset();
			activity.gamepadView.reset();
			break;
		}
		case 21: //获取左圆心
		{
			String x = String.valueOf(BaseActivityProxy.toDpX(GamepadOverlay.centerX));
			String y = String.valueOf(BaseActivityProxy.toDpX(GamepadOverlay.centerY));
			KeyMapConfig.leftStickerCenterX = BaseActivityProxy.toDpX(GamepadOverlay.centerX);
			KeyMapConfig.leftStickerCenterY = BaseActivityProxy.toDpX(GamepadOverlay.centerY);
			activity.gamepadView.setLeftCenterText(x, y);
			break;
		}
		case 22: //获取左半径
		{
			// Offset from the stored center to the current position: center (100, 100) and
			// position (130, 140) give ox = -30, oy = -40, and a radius of 50 below.
			int ox = KeyMapConfig.leftStickerCenterX - BaseActivityProxy.toDpX(GamepadOverlay.centerX);
	        int oy = KeyMapConfig.leftStickerCenterY - BaseActivityProxy.toDpX(GamepadOverlay.centerY);
	        // A zero offset also occurs when the current position still equals the stored center;
	        // the stored radius is then left unchanged.
	        if (ox == 0 && oy == 0)
	        {
	            Toast.makeText(activity, "失败:还没有设置圆心", Toast.LENGTH_SHORT).show();
	            break;
	        }
	        // The int cast truncates, so an offset of (1, 1) gives radius 1.
	        int radius = (int)Math.sqrt(ox * ox + oy * oy);
	        KeyMapConfig.leftStickerRadius = radius;
	        activity.gamepadView.setLeftRadiusText(String.valueOf(radius));
			break;
		}
		case 23: //获取右圆心
		{
			String x = String.valueOf(BaseActivityProxy.toDpX(GamepadOverlay.centerX));
			String y = String.valueOf(BaseActivityProxy.toDpX(GamepadOverlay.centerY));
			KeyMapConfig.rightStickerCenterX = BaseActivityProxy.toDpX(GamepadOverlay.centerX);
			KeyMapConfig.rightStickerCenterY = BaseActivityProxy.toDpX(GamepadOverlay.centerY);
			activity.gamepadView.setRightCenterText(x, y);
			break;
		}
		case 24: //获取右半径
		{
			int ox = KeyMapConfig.rightStickerCenterX - BaseActivityProxy.toDpX(GamepadOverlay.centerX);
	        int oy = KeyMapConfig.rightStickerCenterY - BaseActivityProxy.toDpX(GamepadOverlay.centerY);
	        if (ox == 0 && oy == 0)
	        {
	            Toast.makeText(activity, "失败:还没有设置圆心", Toast.LENGTH_SHORT).show();
	            break;
	        }
	        int radius = (int)Math.sqrt(ox * ox + oy * oy);
	        KeyMapConfig.rightStickerRadius = radius;
	        activity.gamepadView.setRightRadiusText(String.valueOf(radius));
			break;
		}
		default:
			break;
		}
	}
}
