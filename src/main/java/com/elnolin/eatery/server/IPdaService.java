/*
 * Declares the PDA ordering protocol. Most calls name a table by seatCode and record who acted
 * through operatorId, and they return a BaseResult. Many numeric inputs such as people count,
 * quantity and price arrive as Strings. The parameterless getters supply menu, category, suit,
 * memo, customer and device data, and login authenticates by hardware ID, user code and password.
 */
package com.elnolin.eatery.server;

import com.elnolin.eatery.palm.bo.Palm;
import com.elnolin.eatery.vo.BaseResult;
import com.elnolin.eatery.vo.DcjInstanceVO;
import com.elnolin.eatery.vo.LoginResult;
import com.elnolin.eatery.vo.MenuBalanceView;
import com.elnolin.eatery.vo.PdaCustomerVO;
import com.elnolin.eatery.vo.PdaExitMenuMemoVO;
import com.elnolin.eatery.vo.PdaKindMenuVO;
import com.elnolin.eatery.vo.PdaMenuVO;
import com.elnolin.eatery.vo.PdaSuitMenuDetailVO;
import com.elnolin.eatery.vo.PdaSuitMenuVO;

import java.util.List;

/**
 * PDA(点菜宝)服务
 */
public interface IPdaService {

	BaseResult queryReserveBySeatCode(String seatCode);

	/**
	 * Takes peopleCount as a String, and creatOrder has the same parameter list.
	 */
	BaseResult createReserveOrder(String seatCode, String peopleCount, String operatorId);

	/**
	 * Every argument is a String, including num, price and isWait, so the implementation must
	 * parse them.
	 */
	BaseResult addSelfInstance(String seatCode, String kindMenuCode, String name, String num, String unit, String price, String isWait, String taste, String serial, String operatorId, String deviceId);

	MenuBalanceView[] getBalanceMenu();

	/**
	 * The seat and menu codes pick the instance, and the new price arrives as a String.
	 */
	BaseResult editInstancePrice(String seatCode, String menuCode, String price, String operatorId);

	BaseResult editInstanceNum(String seatCode, String menuCode, String accountNum, String operatorId);

	BaseResult urgeInstancesByKindMenu(String seatCode, String kindMenuCode, String operatorId);

	BaseResult querySeatByAreaCode(String areaCode);

	BaseResult queryReserveSeat();

	BaseResult queryEmptySeat();

	BaseResult queryOrderStatus(String seatCode);

	BaseResult urgeInstances(String seatCode, String menuCode, String url, String operatorId);

	BaseResult urgeOrder(String seatCode, String operatorId);

	/**
	 * Unlike most calls here, num and accountNum are boxed Doubles and may be null.
	 */
	BaseResult cancelInstance(String seatCode, String menuCode, Double num, Double accountNum, String reasonCode, String operatorId);

	/**
	 * The only call that also takes palmCode, the device code.
	 */
	BaseResult printOrder(String palmCode, String seatCode, String operatorId);

	/**
	 * Sends a list of DcjInstanceVO items in one call, tagged with deviceId and serial.
	 */
	BaseResult dc(String seatCode, List<DcjInstanceVO> dcjInstanceVOs, String operatorId, String deviceId, String serial);

	/**
	 * Same arguments as dc plus a memo string.
	 */
	BaseResult bldc(String seatCode, List<DcjInstanceVO> dcjInstanceVOs, String operatorId, String deviceId, String serial, String memo);

	BaseResult editOrderMemo(String seatCode, String memo, String operatorId);

	BaseResult creatOrder(String seatCode, String peopleCount, String operatorId);

	/**
	 * Takes peopleCount as an Integer, while creatOrder and createReserveOrder take it as a
	 * String.
	 */
	BaseResult editOrderPeopleCount(String seatCode, Integer peopleCount, String operatorId);

	BaseResult cancelSeat(String seatCode, String operatorId);

	/**
	 * Both seat and destination are given as seat codes rather than IDs; changeSeat takes the same
	 * arguments.
	 */
	BaseResult mergeSeat(String seatCode, String destSeatCode, String operatorId);

	BaseResult changeSeat(String seatCode, String destSeatCode, String operatorId);

	/**
	 * The getters from here to getPdaCustomerVOs take no arguments and return whole reference
	 * lists.
	 */
	List<PdaKindMenuVO> getPdaKindMenuVOs();

	List<Palm> getPalms();

	List<PdaExitMenuMemoVO> getExitMenuMemoVOs();

	List<PdaMenuVO> getPdaMenuVOs();

	List<PdaSuitMenuVO> getPdaSuitMenuVOs();

	List<PdaSuitMenuDetailVO> getPdaSuitMenuDetailVO();

	String getShopName();

	List<PdaCustomerVO> getPdaCustomerVOs();

	/**
	 * Returns plain strings for the order on the given seat.
	 */
	List<String> queryOrderInstances(String seatCode);

	/**
	 * Returns a LoginResult rather than a BaseResult.
	 */
	LoginResult login(String hardId, String userCode, String password);

	/**
	 * Quantities accountNum and num are passed as Strings.
	 */
	BaseResult addGiveInstance(String seatCode, String menuCode, String accountNum, String num, String operatorId);
}
