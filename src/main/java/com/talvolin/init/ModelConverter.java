package com.talvolin.init;

import java.util.ArrayList;
import java.util.List;

/**
* @ContentName: ModelConverter
* @Description: Convert the services App model to SDK model
*/
class ModelConverter {
	/**
	 * @Name: convertApp
	 * @Param: App from Service
	 * @Return: App for SDK
	 * @Description: Convert App of Service(App) to SDK(AppModel)
	 */
	public static AppModel convertApp(com.irservice.model.App model) {
		// A null service app gives null. Its items are converted first so the SDK model receives
		// them at construction.
		AppModel app = null;
		if(model != null) {
			// convertItems returns null, not an empty list, when the service list is null or
			// empty.
			List<ItemModel> items = convertItems(model.items);
			app = new AppModel(model.id, model.name, model.version, model.vendor, model.type, model.category, model.description, items);
		}
		return  app;
	}	
	/**
	 * @Name: convertItem
	 * @Param: Item from Service
	 * @Return: Item for SDK
	 * @Description: Convert Item of Service(Item) to SDK(ItemModel)
	 */
	public static ItemModel convertItem(com.irservice.model.Item model) {
		ItemModel item = null;
		if(model != null) {		
			item = new ItemModel(model.id, model.name, model.code, model.type);
		}
		return  item;
	}
	/**
	 * @Name: convertInfo
	 * @Param: Remote info from SDK
	 * @Return: Remote info for the Service
	 * @Description: Convert Remote info of SDK to Service 
	 */
	public static com.irservice.model.DeviceInfo convertInfo(RemoteInfo model) {
		// This converts the other way, from SDK info to the service type. Null in gives null out.
		com.irservice.model.DeviceInfo info = null;
		if(model != null) {		
			info = new com.irservice.model.DeviceInfo(model.deviceType, model.brand, model.modelName);
		}
		return  info;
	}
	/**
	 * @Name: convertItems
	 * @Param:  Items from Service
	 * @Return: Items for SDK
	 * @Description: Convert Items of Service(Item) to SDK(ItemModel)
	 */
	public static List<ItemModel> convertItems(List<com.irservice.model.Item> models) {
		List<ItemModel> items = null;
		// Empty input gives null. Null elements stay as null entries, so the output size always
		// equals the input size.
		if((models != null) && (models.size() > 0)) {
			items = new ArrayList<ItemModel>(models.size());
			for(com.irservice.model.Item model : models) {
				items.add(convertItem(model));
			}
		}
		return  items;
	}
	/**
	 * @Name: convertApps
	 * @Param: Apps from Service
	 * @Return: Apps for SDK
	 * @Description: Convert Apps of Service(Apps) to SDK(AppModels)
	 */
	public static AppModel[] convertApps(com.irservice.model.App[] models) {
		AppModel[] apps = null;
		// Same rule as for items: an empty array gives null, and index i of the result always
		// matches index i of the input.
		if(models != null && models.length > 0) {
			apps = new AppModel[models.length];
			for(int i = 0; i < models.length; i++) {
				apps[i] = convertApp(models[i]);
			}
		}
		return  apps;
	}		
}
